/*
 * Lets the user choose widgets from a list and save that choice. onCreate builds Widget items from
 * the widget_ids resource array and the title, description and icon arrays held on the application
 * object. It marks the items already present in the stored widget map, leaves out ids 1 and 3, and
 * hands the list to WidgetSelectionAdapter. The save action runs saveWidgets, which needs at least
 * four selections and stores the ids locally; when a profile exists it also sends them through
 * updateWidgets, and UpdateCallback then closes or reports failure. Back asks for confirmation
 * unless the selection still matches.
 */
package com.braravia.asiamalls.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import app.callbacks2.BaseActivity;
import app.ui.adapters.WidgetSelectionAdapter;
import app.dialog2.MembershipRequiredDialog;
import app.api.request.UpdateInterestWidgetRequest;
import app.util.AppUtils;
import app.tracking.SdkUtil;

import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.e.k_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.IdObject;
import com.braravia.asiamalls.model.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sg.com.asiamalls.android.R;

public class WidgetSelectorActivity extends BaseActivity {

    /**
     * Set in onCreate; saveWidgets and onBackPressed both read the current selection from it.
     */
    public WidgetSelectionAdapter adapter;

    public void close(){
        finish();
    }

    /**
     * The adapter gives both the selected Widget objects and their ids: the objects drive the
     * count check and the server call, and the ids are what is stored locally.
     */
    public void saveWidgets() {
        List<Widget> widgetList = adapter.getSelectedWidgets();
        List<Integer> ids = adapter.collectSelectedIds();

        String msgError = null;
        // With three selections the toast shows the four-widgets message; four or more passes.
        if (widgetList.size() < 4) {
            msgError = getString(R.string.msg_pls_select_four_widgets);
        }
        if (AppUtils.isBlank(msgError)) {
            logAnalyticsEvent(
                "Customize Widget",
                "Customize Widget - Saved User Preference",
                true
            );

            // Each id is appended with a trailing comma and the last character is then cut, so [2,
            // 5, 7] gives "2,5,7," and then "2,5,7".
            StringBuilder tagSb = new StringBuilder();
            for (int i = 0; i < ids.size(); i++) {
                tagSb.append(ids.get(i)).append(",");
            }
            String tags = tagSb.toString();
            String tagValue = tags.substring(0, tags.length() - 1);

            AppUtils.saveWidgetSelection(this, tagValue);

            // With a stored profile the screen stays open until UpdateCallback runs; without one
            // it closes at once and shows success after the local save.
            if (AppUtils.getProfile(this) != null) {
                updateWidgets(widgetList);
            } else {
                close();
                Toast.makeText(this, getString(R.string.msg_widget_selection_update_success), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, msgError, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A null list does nothing and shows no dialog. Ids are joined the same way as in saveWidgets,
     * so ids 4 and 6 give "4,6" and an empty list gives "". The string travels in an IdObject
     * inside the request, with a retry policy from SdkUtil.
     */
    public void updateWidgets(List<Widget> widgetList) {
        if (widgetList != null) {
            showProgressDialog(getString(R.string.progress_updating_widget));
            String widgetIds = "";
            for (Widget item : widgetList) {
                widgetIds = new StringBuilder(widgetIds).append(item.getId()).append(",").toString();
            }

            if (widgetIds.endsWith(",")) {
                widgetIds = widgetIds.substring(0, widgetIds.length() - 1);
            }

            IdObject ido = new IdObject();
            ido.setWidgetIds(widgetIds);

            k_2 request = new UpdateInterestWidgetRequest(this, ido);
            request.i = SdkUtil.createRetryPolicy();
            // The progress dialog shown above stays up until one of the UpdateCallback methods
            // dismisses it.
            getSpiceManager().a(request, null, -1L, new UpdateCallback());
        }
    }

    /**
     * The Object overload casts the result to APIResponse, dismisses the dialog, closes the screen
     * and shows the success text. The d_2 overload dismisses the dialog and shows the failure text
     * but leaves the activity open.
     */
    private class UpdateCallback implements c_2 {

        @Override
        public void a(Object result) {
            APIResponse response = (APIResponse) result;
            dismissProgressDialog();
            close();
            Toast.makeText(WidgetSelectorActivity.this, getString(R.string.msg_widget_selection_update_success), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void a(d_2 apiException) {
            dismissProgressDialog();
            Toast.makeText(WidgetSelectorActivity.this, getString(R.string.msg_widget_selection_update_failure), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        logAnalyticsEvent(
            "Customize Widget",
            "Customize Widget - Tap On Back",
            true
        );

        // Unchanged only when four ids are selected and each is among the adapter's selected ids
        boolean hasChanged = true;
        List<Integer> selectedId = adapter.collectSelectedIds();
        // For example, a selection of [2, 4, 5, 6] whose ids are all in adapter.selectedIds closes
        // directly, while a selection of three or five ids always shows the dialog.
        if (selectedId.size() == 4) {
            hasChanged = false;
            for (int i = 0; i < adapter.selectedIds.size(); i++) {
                if (adapter.selectedIds.contains(selectedId.get(i)))
                    continue;
                hasChanged = true;
                break;
            }
        }
        if (hasChanged) {
            // This branch does not call close itself; whatever happens next is up to the dialog.
            new MembershipRequiredDialog(this,
                "Are You Sure?",
                "Your unsaved changes will be discarded, do you wish to proceed?",
                "OKAY",
                "No, I wish to continue my changes",
                "widget selection").show();
        } else {
            close();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.widget_activity);

        setAnalyticsScreen(getString(R.string.page_widget_selection));

        ListView lvWidgetList = findViewById(R.id.list_view_widget);

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View headerView = inflater.inflate(R.layout.widget_selector_listview_header, null);

        // The header is added before setAdapter, as older ListView versions require.
        lvWidgetList.addHeaderView(headerView);

        List<Widget> mWidgetList = new ArrayList<>();
        // The four arrays are parallel by index, and the loop length comes from the titles, so the
        // id, description and icon arrays must be at least as long as it.
        int[] widgetIds = getResources().getIntArray(R.array.widget_ids);
        String[] widgetIcons =((DataController) getApplicationContext()).widgetConstant.getIcons();
        String[] widgetTitles = ((DataController) getApplicationContext()).widgetConstant.getTitles();
        String[] widgetDescs = ((DataController) getApplicationContext()).widgetConstant.getDescs();

        if (widgetTitles != null && widgetTitles.length > 0) {
            // An item starts out selected when its id is a key in the stored widget map.
            Map<Integer, Widget> widgetMap = AppUtils.getWidgets(this);
            for (int i = 0; i < widgetTitles.length; i++) {
                int uid = widgetIds[i];
                String title = widgetTitles[i];
                String desc = widgetDescs[i];
                String icon = widgetIcons[i];
                boolean selected = widgetMap.containsKey(widgetIds[i]);
                Widget item = new Widget(uid, title, desc, icon, selected);
                // Each item is built first and then skipped for ids 1 and 3, so ids [1, 2, 3, 4]
                // list only 2 and 4.
                if (widgetIds[i] == 1 || widgetIds[i] == 3) continue;
                mWidgetList.add(item);
            }
        }

        adapter = new WidgetSelectionAdapter(this, mWidgetList);
        lvWidgetList.setAdapter(adapter);

        setupToolbar(getString(R.string.page_title_select_widget));
        setBackNavigationEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // save_menu supplies action_save, which onOptionsItemSelected routes to saveWidgets.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            saveWidgets();
            // Returning true consumes the save click, so the superclass never sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
