/*
 * List adapter that shows every feature flag grouped by namespace, with one header row per
 * namespace followed by its flags. groupFlagsByNamespace rebuilds the sections map from the
 * repository, applying the current filter. getCount, getItem and getItemViewType each walk that
 * same map in its iteration order to flatten it into positions, so they agree as long as the map
 * is unchanged. getView inflates or reuses a row for the position's type. The flag button opens a
 * dialog that writes to or clears Rox's overrides and then refreshes the list.
 */
package io.rollout.android.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import io.rollout.android.R;
import io.rollout.android.Rox;
import io.rollout.flags.ClientFlag;
import io.rollout.flags.FeatureFlagsRepository;
import io.rollout.flags.RoxStringBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FlagsAdapter extends BaseAdapter {
    /**
     * Shared across all adapters; each constructor overwrites it with the inflater from its own
     * activity.
     */
    private static LayoutInflater inflater = null;

    private final FlagsListActivity listActivity;
    private final FeatureFlagsRepository flagsRepository;
    /**
     * Maps a namespace, or "Default Namespace" for keys without a dot, to full flag keys in
     * case-insensitive order. Namespace order follows HashMap iteration and is not sorted.
     */
    private Map<String, List<String>> sections;
    /**
     * An empty filter matches every flag.
     */
    private String filterText;

    public FlagsAdapter(FlagsListActivity listActivity, FeatureFlagsRepository flagsRepository) {
        this.listActivity = listActivity;
        this.flagsRepository = flagsRepository;
        this.filterText = "";
        this.sections = groupFlagsByNamespace();
        inflater = (LayoutInflater) listActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Rebuilds the sections before notifying, so the list redraws from the filtered grouping.
     */
    public void filterAdapter(String filterText) {
        this.filterText = filterText;
        this.sections = groupFlagsByNamespace();
        this.notifyDataSetChanged();
    }

    private Map<String, List<String>> groupFlagsByNamespace() {
        Map<String, List<String>> namespaces = new HashMap<>();

        Object[] clientFlags = flagsRepository.getAllFlags().keySet().toArray();
        // Sorting before grouping keeps each section's list alphabetical regardless of case,
        // because keys are appended in this order.
        Arrays.sort(clientFlags, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                String s1 = (String) o1;
                String s2 = (String) o2;
                return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
            }
        });
        for (Object obj : clientFlags) {
            String key = (String) obj;
            // Splits on literal dots. For "ui.checkout.newButton", the namespace is "ui.checkout"
            // and the filter is tested against "newButton". A key like "a." splits to one element,
            // because trailing empty strings are dropped, and goes to the default namespace.
            String[] pathKeys = key.split("\\.");
            if (pathKeys.length <= 1) {
                // key is flag name
                if (filterText.isEmpty() || key.toLowerCase().contains(filterText.toLowerCase())) {
                    if (!namespaces.containsKey("Default Namespace")) {
                        namespaces.put("Default Namespace", new ArrayList<String>());
                    }
                    namespaces.get("Default Namespace").add(key);
                }
            } else {
                // key has a namespace prefix
                if (filterText.isEmpty() || pathKeys[pathKeys.length - 1].toLowerCase().contains(filterText.toLowerCase())) {
                    // Joins every segment except the last to form the namespace name.
                    String ns = TextUtils.join(".", Arrays.copyOfRange(pathKeys, 0, pathKeys.length - 1));
                    if (!namespaces.containsKey(ns)) {
                        namespaces.put(ns, new ArrayList<String>());
                    }
                    namespaces.get(ns).add(key);
                }
            }
        }
        return namespaces;
    }

    @Override
    public int getCount() {
        // Each section adds one header plus its flags; for sections {A:[x,y], B:[z]} the count is
        // 3 + 2 = 5.
        int count = 0;
        for (List list : sections.values()) {
            count += 1 + list.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Rebuilds the flattened list on each call. With the example above, the positions are A=0,
        // x=1, y=2, B=3, z=4.
        List<String> list = new ArrayList<String>();
        for (String s : sections.keySet()) {
            list.add(s);
            list.addAll(sections.get(s));
        }
        return list.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // i holds the position of the next header. Positions 0 and 3 in the example return 1
        // (header); all others return 0 (flag).
        int i = 0;
        for (List<String> list : sections.values()) {
            if (position == i) {
                return 1;
            } else {
                i += 1 + list.size();
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        BaseViewHolder holder = null;
        int type = getItemViewType(position);
        // A recycled row whose tagged holder belongs to the other row type cannot be reused, so a
        // fresh row of the right layout is inflated.
        boolean emptyOrWrongType = convertView != null && ((type == 0 && convertView.getTag() != null && !(convertView.getTag() instanceof FlagViewHolder)) ||
                (type == 1 && convertView.getTag() != null && !(convertView.getTag() instanceof SeparatorViewHolder)));
        if (rowView == null || emptyOrWrongType) {
            switch (type) {
                case 0:
                    holder = new FlagViewHolder();
                    rowView = inflater.inflate(R.layout.flag_row_layout, null);
                    ((FlagViewHolder) holder).text = (TextView) rowView.findViewById(R.id.flagListText);
                    ((FlagViewHolder) holder).subtext = (TextView) rowView.findViewById(R.id.flagListSubtext);
                    ((FlagViewHolder) holder).button = (Button) rowView.findViewById(R.id.flagValueButton);
                    break;
                case 1:
                    holder = new SeparatorViewHolder();
                    rowView = inflater.inflate(R.layout.flag_separator_layout, null);
                    holder.text = (TextView) rowView.findViewById(R.id.textSeparator);
                    break;
            }
            // Storing the holder as the tag lets later reuse skip the findViewById lookups.
            rowView.setTag(holder);
        } else {
            holder = (BaseViewHolder) rowView.getTag();
        }

        if (type == 0) {
            // row contains a flag
            ClientFlag flag = (ClientFlag) flagsRepository.getFeatureFlagByName((String) getItem(position));
            String flagName = flag.getName();
            String subtext = "Original value";
            String buttonValue = flag.peekCurrentValue();

            // Overrides are read from Rox at draw time, so the instance created by setup is used
            // once it exists.
            if (Rox.getOverrides().hasOverride(flagName)) {
                subtext = String.format("Overriding original value: %s", flag.peekOriginalValue());
                buttonValue = Rox.getOverrides().getOverride(flagName);
            }

            String[] pathKeys = flagName.split("\\.");
            // Only the last dot segment is shown, because the header row already names the
            // namespace.
            String flagDisplayName = (pathKeys.length <= 1) ? flagName : pathKeys[pathKeys.length - 1];

            ((FlagViewHolder) holder).text.setText(camelCaseToReadable(flagDisplayName));
            ((FlagViewHolder) holder).subtext.setText(subtext);
            ((FlagViewHolder) holder).button.setText(buttonValue);
            ((FlagViewHolder) holder).button.setOnClickListener(new FlagClickListener(flagName, flagDisplayName));
        } else {
            // Header rows show the namespace name, or "Default Namespace".
            holder.text.setText((String) getItem(position));
        }

        return rowView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Captures one flag's names per row. onClick looks the flag up again when clicked and does
     * nothing when it is not a ClientFlag.
     */
    final class FlagClickListener implements View.OnClickListener {
        private String flagName;
        private String displayName;

        FlagClickListener(String flagName, String displayName) {
            this.flagName = flagName;
            this.displayName = displayName;
        }

        @Override
        public final void onClick(View v) {
            RoxStringBase flag = flagsRepository.getFeatureFlagByName(flagName);
            if (!(flag instanceof ClientFlag)) {
                return;
            }
            String[] flagOptions = ((ClientFlag) flag).getVariations();
            // Appends "Reset" as the last option; for variations [red, blue] the dialog lists red,
            // blue, Reset.
            final String[] items = Arrays.copyOf(flagOptions, flagOptions.length + 1);
            items[items.length - 1] = "Reset";

            AlertDialog.Builder builder = new AlertDialog.Builder(listActivity);
            builder.setTitle("Override value for: " + displayName);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int index) {
                    // The last index (2 in the example) clears the override; any other index
                    // stores that variation as the override.
                    if (index >= items.length - 1) {
                        Rox.getOverrides().clearOverride(flagName);
                    } else {
                        String value = items[index];
                        Rox.getOverrides().setOverride(flagName, value);
                    }
                    // Redraws the rows without regrouping, since an override does not change flag
                    // keys.
                    notifyDataSetChanged();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Holds the single text view that separator and flag rows share, letting getView set header
     * text without casting.
     */
    public static class BaseViewHolder {
        public TextView text;
    }

    public static class SeparatorViewHolder extends BaseViewHolder {
    }

    public static class FlagViewHolder extends BaseViewHolder {
        public TextView subtext;
        public Button button;
    }

    /**
     * Splits before an uppercase letter that follows a non-uppercase character, or before an
     * uppercase letter that starts a capitalized word. "newCheckoutFlow" becomes "New Checkout
     * Flow " and "HTTPServer" becomes "HTTP Server ". Each result keeps one trailing space.
     */
    private static String camelCaseToReadable(final String s) {
        StringBuffer sb = new StringBuffer();
        String[] substrings = s.split("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])");
        for (String substring : substrings) {
            sb.append(substring).append(' ');
        }
        String result = sb.toString();
        // capitalize the first letter
        result = result.substring(0, 1).toUpperCase(Locale.getDefault()) + result.substring(1);
        return result;
    }
}
