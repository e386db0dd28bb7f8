/*
 * One page of the manage screen. Its content type arrives in the arguments and is passed to a
 * ManageCategoryAdapter shown in a divided vertical RecyclerView. The select-all label toggles
 * between select and deselect and pushes the new state to the adapter. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.belredex.allysian.ui.channel.manage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belredex.allysian.R;

import java.util.ArrayList;

public class ManageCategoryFragment extends Fragment {

    /**
     * Bundle key shared by newInstance and onCreateView.
     */
    private static final String CONTENT_TYPE_KEY = "CONTENT_TYPE_KEY";

    @BindView(R.id.rvCategoryManage)
    RecyclerView recyclerView;
    @BindView(R.id.selectAll)
    AppCompatTextView selectAll;

    private Unbinder unbinder;
    private ManageCategoryAdapter adapter;
    /**
     * Starts false, so the first tap selects everything and switches the label to deselect-all.
     */
    private boolean isSelectAll = false;
    private int contentType;

    public ManageCategoryFragment() {

    }

    /**
     * onCreateView reads this argument, so a fragment created without newInstance has no arguments
     * and fails there.
     */
    public static ManageCategoryFragment newInstance(int contentType) {
        Bundle args = new Bundle();
        ManageCategoryFragment fragment = new ManageCategoryFragment();
        args.putInt(CONTENT_TYPE_KEY, contentType);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.selectAll)
    void selectAllClick() {
        // Trace: false → label becomes deselect-all, flag true, adapter.selectAll(true). A second
        // tap reverses both and passes false.
        if (isSelectAll) {
            selectAll.setText(R.string.txt_select_all);
            isSelectAll = false;
        } else {
            selectAll.setText(R.string.txt_deselect_all);
            isSelectAll = true;
        }
        adapter.selectAll(isSelectAll);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manage_category, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Read before setupRecyclerView because the adapter is built with contentType.
        contentType = getArguments().getInt(CONTENT_TYPE_KEY);
        setupRecyclerView();
        return rootView;
    }

    private void setupRecyclerView() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ManageCategoryAdapter(LayoutInflater.from(getContext()), contentType);
        recyclerView.setAdapter(adapter);
        testDataForAdapter();
    }

    private void testDataForAdapter() {
        ArrayList<String> dataList = new ArrayList<>(); // TODO test data
        for (int i = 0; i < 20; i++) {
            dataList.add("");
        }
        adapter.setDataSource(dataList);
    }

    @Override
    public void onDestroyView() {
        // Releases bound views before the base teardown; the fields are null afterwards until the
        // next onCreateView.
        this.unbinder.unbind();
        super.onDestroyView();
    }

    public void filterTabFragment(String key) {
    }

}
