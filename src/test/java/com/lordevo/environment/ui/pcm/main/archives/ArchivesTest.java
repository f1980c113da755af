/*
 * Exercises the archives tab of c1's main screen under Robolectric against the CompanyTestBase
 * server. Each radio button shows a pager page, which child() waits for among the archives
 * fragment's child fragments. The production-line path checks the lines, their equipment and the
 * row texts, then expects a device tap to start DeviceDetail3Activity with the tapped Device. The
 * project path walks project, catalog, file list and PDF page, building each activity from the
 * intent the previous screen started and checking that the file URL reaches the WebView.
 */
package com.lordevo.environment.ui.pcm.main.archives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lordevo.environment.R;
import com.lordevo.environment.bean.Device;
import com.lordevo.environment.ui.common.h5.PDFURLH5Activity;
import com.lordevo.environment.ui.pcm.company.CompanyTestBase;
import com.lordevo.environment.ui.pcm.company.device_detail.DeviceDetail3Activity;
import com.lordevo.environment.ui.pcm.company.project_catalog.ProjectCatalogActivity;
import com.lordevo.environment.ui.pcm.company.project_catalog.ProjectCatalogChildItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The archives tab of the company main screen (ArchivesFragment): the line lists with their
 * devices, an archive project → its catalog → a file → the page that shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArchivesTest extends CompanyTestBase {

    /** The page of the archives pager of that class (the pager adds each page when it comes in view). */
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) throws InterruptedException {
        // Waits until a child fragment of the requested type is attached; the second lambda lists
        // the present fragments as diagnostics.
        waitFor(type.getSimpleName(), () -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return true;
            return false;
        }, () -> parent.getChildFragmentManager().getFragments());
        // Returns the first matching child fragment; null results only if none matches once the
        // wait has returned.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    @Test
    public void productLinesListTheirDevicesAndOpenADevice() throws Exception {
        ArchivesFragment archives = host((ArchivesFragment) ArchivesFragment.newInstance(false, "c1"));
        archives.getView().findViewById(R.id.rb_product_line).performClick();
        ProductLineListFragment lines = child(archives, ProductLineListFragment.class);
        // c1 has two lines; the first, l1, must hold two pieces of equipment.
        waitFor("c1's lines", () -> lines.productLines.size() == 2, () -> lines.productLines.size());
        assertEquals("1号合成产线", lines.productLines.get(0).getName());
        assertEquals(2, lines.productLines.get(0).getAllEquipList().size());

        RecyclerView list = lines.getView().findViewById(R.id.rcv_list);
        // Both the adapter count and a laid-out child are awaited, since rows attach after the
        // data arrives.
        waitFor("the line rows", () -> list.getAdapter().getItemCount() == 2 && list.getChildCount() >= 1);
        String shown = texts(list.getChildAt(0));
        assertTrue(shown, shown.contains("1号合成产线") && shown.contains("反应釜") && shown.contains("离心机"));
        assertEquals("孙工", ((TextView) list.getChildAt(0).findViewById(R.id.tv_operate)).getText().toString());

        // The nested device list of the first line row; its first child is expected to be device
        // d1.
        RecyclerView devices = list.getChildAt(0).findViewById(R.id.rcv_device);
        devices.getChildAt(0).performClick();
        Intent detail = nextStarted(archives.getActivity());
        assertEquals(DeviceDetail3Activity.class.getName(), detail.getComponent().getClassName());
        // The device travels as a Serializable extra, so it is cast back to Device to compare its
        // id.
        assertEquals("d1", ((Device) detail.getSerializableExtra("device")).getEquipId());
    }

    @Test
    public void anArchiveFileOpensItsPage() throws Exception {
        ArchivesFragment archives = host((ArchivesFragment) ArchivesFragment.newInstance(false, "c1"));
        archives.getView().findViewById(R.id.rb_project).performClick();
        ProjectListFragment projects = child(archives, ProjectListFragment.class);
        RecyclerView list = projects.getView().findViewById(R.id.rcv_list);
        waitFor("c1's archive projects", () -> list.getChildCount() == 2);
        assertTrue(texts(list).contains("环评报告（一期）"));

        list.getChildAt(0).performClick();
        Intent catalogIntent = nextStarted(archives.getActivity());
        assertEquals(ProjectCatalogActivity.class.getName(), catalogIntent.getComponent().getClassName());
        // Built from the started intent; setup() alone is enough here because the checks read the
        // RecyclerView directly.
        Activity catalog = Robolectric.buildActivity(ProjectCatalogActivity.class, catalogIntent).setup().get();
        RecyclerView items = catalog.findViewById(R.id.rcv_list);
        waitFor("the project's catalog", () -> items.getChildCount() == 2);
        assertTrue(texts(items), texts(items).contains("环评批复"));

        items.getChildAt(0).performClick();
        Intent filesIntent = nextStarted(catalog);
        // The catalog's first item must pass its id, i1, to the file list.
        assertEquals("i1", filesIntent.getStringExtra("itemId"));
        Activity files = Robolectric.buildActivity(ProjectCatalogChildItemActivity.class, filesIntent).setup().get();
        RecyclerView attachments = files.findViewById(R.id.rcv_list);
        waitFor("the item's files", () -> attachments.getChildCount() == 2);
        assertTrue(texts(attachments), texts(attachments).contains("环评批复.pdf"));

        attachments.getChildAt(0).performClick();
        Intent page = nextStarted(files);
        assertEquals(PDFURLH5Activity.class.getName(), page.getComponent().getClassName());
        // The page URL is the server base URL joined with the file's relative path, for example
        // baseUrl plus "files/archive/approval.pdf".
        assertEquals(server.baseUrl() + "files/archive/approval.pdf", page.getStringExtra("url"));
        assertEquals("环评批复.pdf", page.getStringExtra("title"));
        Activity pdf = Robolectric.buildActivity(PDFURLH5Activity.class, page).setup().get();
        assertTrue(texts(pdf.getWindow().getDecorView()), texts(pdf.getWindow().getDecorView()).contains("环评批复.pdf"));
        // The shadow WebView's last loaded URL must equal that same URL, so the page loads the
        // file address as passed.
        assertEquals(server.baseUrl() + "files/archive/approval.pdf", shadowOf((WebView) pdf.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
