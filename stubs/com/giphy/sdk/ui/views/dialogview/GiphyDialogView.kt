// Stand-in for com.giphy.sdk.ui.views.dialogview.GiphyDialogView (Giphy SDK, not served; Giphy is a hosted
// service), written from this project's calls: GiphyDialogView(context), the listener property and its
// Listener (onGifSelected, onClosed, didSearchTerm, onFocusSearch), and setup(settings) (GiphyDialogViewExt).
// It is a search field over a grid of GIFs from the public Giphy API (trending until a term is searched);
// tapping a GIF reports it. Without network or key the grid stays empty and says so.
package com.giphy.sdk.ui.views.dialogview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings
import com.giphy.sdk.ui.Giphy
import com.giphy.sdk.ui.themes.GPHTheme
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class GiphyDialogView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
        fun onClosed(selectedContentType: GPHContentType)
        fun didSearchTerm(term: String)
        fun onFocusSearch()
    }

    var listener: Listener? = null

    internal var settings: GPHSettings = GPHSettings()
        set(value) {
            field = value
            applyTheme()
            grid.numColumns = if (value.selectedContentType == GPHContentType.sticker) value.stickerColumnCount else 2
            load(currentTerm)
        }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val searchField = EditText(context)
    private val closeButton = ImageButton(context)
    private val emptyText = TextView(context)
    private val grid = GridView(context)
    private val items = ArrayList<Media>()
    private var currentTerm: String? = null
    private var loadToken = 0

    private val adapter = object : BaseAdapter() {
        override fun getCount(): Int = items.size
        override fun getItem(position: Int): Any = items[position]
        override fun getItemId(position: Int): Long = position.toLong()
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val image = (convertView as? ImageView) ?: ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(120))
            }
            val media = items[position]
            Glide.with(context.applicationContext)
                .load("https://media.giphy.com/media/${media.id}/200w.gif")
                .into(image)
            return image
        }
    }

    init {
        orientation = VERTICAL
        val bar = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        searchField.hint = "Search GIPHY"
        searchField.isSingleLine = true
        searchField.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchField.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) listener?.onFocusSearch() }
        searchField.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val term = v.text.toString().trim()
                listener?.didSearchTerm(term)
                load(term.ifEmpty { null })
                true
            } else {
                false
            }
        }
        bar.addView(searchField, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        closeButton.setBackgroundColor(Color.TRANSPARENT)
        closeButton.setOnClickListener { listener?.onClosed(settings.selectedContentType) }
        bar.addView(closeButton, LayoutParams(dp(48), dp(48)))
        addView(bar, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        emptyText.gravity = Gravity.CENTER
        emptyText.visibility = View.GONE
        addView(emptyText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        grid.numColumns = 2
        grid.adapter = adapter
        grid.setOnItemClickListener { _, _, position, _ ->
            listener?.onGifSelected(items[position], currentTerm, settings.selectedContentType)
        }
        addView(grid, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        applyTheme()
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private fun applyTheme() {
        val dark = settings.theme == GPHTheme.Dark
        setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
        searchField.setTextColor(if (dark) Color.WHITE else Color.BLACK)
        emptyText.setTextColor(if (dark) Color.LTGRAY else Color.DKGRAY)
    }

    private fun load(term: String?) {
        currentTerm = term
        val token = ++loadToken
        val type = settings.selectedContentType
        val key = Giphy.apiKey
        EXECUTOR.execute {
            val result = try {
                fetch(type, key, term)
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (token != loadToken) return@post
                items.clear()
                if (result != null) items.addAll(result)
                adapter.notifyDataSetChanged()
                emptyText.text = if (result == null) "GIFs could not be loaded" else "No GIFs found"
                emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    private fun fetch(type: GPHContentType, key: String, term: String?): List<Media> {
        val query = "api_key=" + URLEncoder.encode(key, "UTF-8") + "&limit=50&rating=pg-13"
        val url = if (term.isNullOrEmpty()) {
            "https://api.giphy.com/v1/${type.endpoint}/trending?$query"
        } else {
            "https://api.giphy.com/v1/${type.endpoint}/search?$query&q=" + URLEncoder.encode(term, "UTF-8")
        }
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15000
        connection.readTimeout = 15000
        try {
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            val data = JSONObject(body).getJSONArray("data")
            val list = ArrayList<Media>(data.length())
            for (i in 0 until data.length()) {
                val item = data.getJSONObject(i)
                list.add(Media(id = item.getString("id"), url = item.optString("url"), title = item.optString("title")))
            }
            return list
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        val EXECUTOR = Executors.newCachedThreadPool()
    }
}
