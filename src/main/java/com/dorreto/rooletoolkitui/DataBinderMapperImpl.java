package com.dorreto.rooletoolkitui;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorreto.rooletoolkitui.databinding.BaseDorretoButtonBindingImpl;
import com.dorreto.rooletoolkitui.databinding.BaseDorretoEditBindingImpl;
import com.dorreto.rooletoolkitui.databinding.LayoutCardInfoBindingImpl;
import com.dorreto.rooletoolkitui.databinding.LayoutCardTutoBindingImpl;
import com.dorreto.rooletoolkitui.databinding.LayoutDeviceStatusInformationBindingImpl;
import com.dorreto.rooletoolkitui.databinding.LayoutHelpSosBindingImpl;

/** Binds the toolkit's layouts (alone or included in the app's) to their binding classes. */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This array runs parallel to TAGS, so index i of one matches index i of the other. Add or
     * remove entries in both at the same place.
     */
    private static final int[] LAYOUTS = {
            R.layout.base_dorreto_button, R.layout.base_dorreto_edit, R.layout.layout_card_info,
            R.layout.layout_card_tuto, R.layout.layout_device_status_information, R.layout.layout_help_sos};
    /**
     * Data binding tags each layout root as "layout/<name>_0"; getLayoutId maps that tag back to
     * the layout.
     */
    private static final String[] TAGS = {
            "layout/base_dorreto_button_0", "layout/base_dorreto_edit_0", "layout/layout_card_info_0",
            "layout/layout_card_tuto_0", "layout/layout_device_status_information_0", "layout/layout_help_sos_0"};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only these six layouts are known here; any other id returns null.
        if (layoutId == R.layout.base_dorreto_button) return new BaseDorretoButtonBindingImpl(component, view);
        if (layoutId == R.layout.base_dorreto_edit) return new BaseDorretoEditBindingImpl(component, view);
        if (layoutId == R.layout.layout_card_info) return new LayoutCardInfoBindingImpl(component, view);
        if (layoutId == R.layout.layout_card_tuto) return new LayoutCardTutoBindingImpl(component, view);
        if (layoutId == R.layout.layout_device_status_information) return new LayoutDeviceStatusInformationBindingImpl(component, view);
        if (layoutId == R.layout.layout_help_sos) return new LayoutHelpSosBindingImpl(component, view);
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null; // no toolkit layout has a <merge> root
    }

    @Override
    public int getLayoutId(String tag) {
        for (int i = 0; i < TAGS.length; i++) {
            if (TAGS[i].equals(tag)) return LAYOUTS[i];
        }
        // 0 stands for an unknown tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only the two ids in BR have names; any other id gives null.
        return id == BR._all ? "_all" : id == BR.viewModel ? "viewModel" : null;
    }
}
