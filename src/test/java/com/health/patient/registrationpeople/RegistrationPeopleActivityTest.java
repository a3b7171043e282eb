/*
 * Drives the whole screen under Robolectric against a local server that answers from a people file
 * each test may rewrite or delete. Requests run on real background threads, so waitFor and settle
 * alternate short sleeps with draining the main looper until the posted callbacks have run.
 * listText expands every group and flattens the rows into one comma-joined string for comparison.
 */
package com.health.patient.registrationpeople;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.health.patient.registrationpeople.display.DisplayRegistrationPeopleFragment;
import com.health.patient.registrationpeople.display.DisplayRegistrationPeoplePresenterImpl;
import com.peachvalley.utils.JSonUtils;
import com.toogoo.patientbase.bean.PersonModel;
import com.xuchang.center.R;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import patientserver.PatientServerStub;

@RunWith(RobolectricTestRunner.class)
public class RegistrationPeopleActivityTest {
    /**
     * Page text expected after an error response or a failed request.
     */
    private static final String ERROR = "The server could not be reached";
    /**
     * The server answers from this copy, so tests can edit or delete it without touching the
     * checked-in people file.
     */
    private static final Path DATA = Paths.get("target/people.json");
    private static PatientServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A single server for the whole class, stopped in stopServer.
        server = new PatientServerStub(18080, DATA);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void copyData() throws Exception {
        // A fresh copy before each test undoes any edit or deletion made by the previous one.
        Files.copy(Paths.get("stubs/people.json"), DATA, StandardCopyOption.REPLACE_EXISTING);
    }

    @Test
    public void showsThePeopleAndCardsFromTheServer() {
        // A null model starts the activity without extras, so the rows must come from the server.
        Activity activity = start(null);
        // Rows in list order: each person's row, then that person's card rows as name, two spaces,
        // card number.
        assertEquals("Li Wei,Li Wei  6210001,Li Wei  6210002,Zhang Min,Zhang Min  6210003,", listText(activity));
        assertTrue(activity.findViewById(R.id.system_title_right).isEnabled());
        assertFalse(visible(activity, R.id.progress));
    }

    @Test
    public void showsTheServersErrorsAndEmptyListAndOfflinePage() throws Exception {
        Activity activity = start(null);
        listText(activity);
        // With the people file emptied, the rebind of 1002 must fail, producing both the error
        // page and the server's message as a toast.
        Files.write(DATA, "[]".getBytes());
        activity.findViewById(R.id.list).findViewWithTag("1002").performClick();
        waitFor(() -> page(activity).equals(ERROR));
        assertEquals("No person with id 1002", ShadowToast.getTextOfLatestToast());
        View rebind = activity.findViewById(R.id.list).findViewWithTag("1001");
        // An empty id must be turned away before any request: no progress appears and the rebind
        // listener logs one line.
        rebind.setTag("");
        rebind.performClick();
        assertFalse(visible(activity, R.id.progress));
        assertEquals("RebindListener:personId is empty!", ShadowLog.getLogsForTag("RebindListener").get(0).msg);

        // A new activity reads the still-empty file, giving the empty page and a disabled manage
        // button.
        Activity empty = start(null);
        waitFor(() -> page(empty).equals("No registration people yet"));
        assertFalse(empty.findViewById(R.id.system_title_right).isEnabled());
        // Passing {} straight to the display presenter checks that a response without data shows
        // the error page.
        new DisplayRegistrationPeoplePresenterImpl((DisplayRegistrationPeopleFragment) empty.getFragmentManager()
                .findFragmentById(android.R.id.content), empty).onSuccess("{}");
        assertEquals(ERROR, page(empty));

        // Without the file the request fails, and the failure must reach both the page and a
        // toast, with progress hidden.
        Files.delete(DATA);
        Activity failed = start(null);
        waitFor(() -> page(failed).equals(ERROR) && !visible(failed, R.id.progress));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Cannot read the people"));

        // With no active network the offline page must show and progress must stay hidden.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity offline = start(null);
        settle();
        assertEquals("No internet connection", page(offline));
        assertFalse(visible(offline, R.id.progress));
    }

    @Test
    public void showsPeopleHandedInWithoutARequest() throws Exception {
        // With the file gone any request would fail, so the empty page checked later shows the
        // handed-in model was displayed without one.
        Files.delete(DATA);
        PersonModel model = JSonUtils.parseObjectWithoutException("{person_array:[{id:'7',name:'Wang Fang',selected:true,"
                + "card_array:[{name:'Wang Fang',display_card_no:'777',selected:true}]}]}", PersonModel.class);
        Activity activity = start(model);
        assertEquals("Wang Fang,Wang Fang  777,", listText(activity));
        // The handed-in person and card start out selected; both must come out cleared.
        assertFalse(model.getPerson_array().get(0).isSelected() || model.getPerson_array().get(0).getCard_array().get(0).isSelected());
        assertTrue(activity.findViewById(R.id.system_title_right).isEnabled());
        settle();
        assertEquals("", page(activity));

        assertEquals("No registration people yet", page(start(JSonUtils.parseObjectWithoutException("{person_array:[]}", PersonModel.class))));
    }

    @Test
    public void tapOnACardShowsItsDetailAndBarcode() {
        Activity activity = start(null);
        // Position 1 is the first card row, right after its person's row at 0.
        Fragment dialog = tapCard(activity, 1);
        View view = dialog.getView();
        assertEquals("Name: Li Wei", text(view, R.id.name));
        assertEquals("Card No.: 6210001", text(view, R.id.card_number));
        assertEquals("Phone: 13800000001", text(view, R.id.phone));
        // The barcode loads on a background thread, so the drawable appears only after some
        // settling.
        waitFor(() -> ((ImageView) view.findViewById(R.id.bar_code)).getDrawable() != null);

        view.findViewById(R.id.close_btn).performClick();
        settle();
        assertFalse(dialog.isAdded());
        // Reopening returns the same dialog instance, now showing the second card at position 2.
        assertSame(dialog, tapCard(activity, 2));
        assertEquals("Card No.: 6210002", text(dialog.getView(), R.id.card_number));
    }

    @Test
    public void manageMenuAddAndBackReachTheActivity() {
        Activity activity = start(null);
        listText(activity);
        Object arguments = activity.getFragmentManager().findFragmentById(android.R.id.content).getArguments();
        PopupWindow popup = null;
        // Item 0, then item 1: each click must show the same popup with two entries, and choosing
        // an entry dismisses it.
        for (int item = 0; item < 2; item++) {
            activity.findViewById(R.id.system_title_right).performClick();
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView menu = (ListView) shown.getContentView().findViewById(R.id.menu);
            assertTrue((popup == null || popup == shown) && shown.isShowing() && menu.getCount() == 2);
            menu.performItemClick(null, item, item);
            assertFalse(shown.isShowing());
            popup = shown;
        }
        activity.findViewById(R.id.button).performClick();
        String logs = "";
        for (ShadowLog.LogItem log : ShadowLog.getLogsForTag("RegistrationPeopleActivity")) {
            logs += log.msg + ",";
        }
        // Expected log order: delete for item 0, set-default for item 1, then add from the button,
        // each with the captured arguments.
        assertEquals("gotoDeleteRegistrationPeopleFragment:" + arguments + ",gotoSetDefaultRegistrationCardFragment:"
                + arguments + ",addRegistrationPeople,", logs);
        settle();
        activity.findViewById(R.id.system_title_left).performClick();
        assertTrue(activity.isFinishing());
        settle();
    }

    @Test
    public void rebindShowsThePersonsNewCards() throws Exception {
        Activity activity = start(null);
        listText(activity);
        // Adds one more card to the people file while the screen still shows the old list.
        Files.write(DATA, new String(Files.readAllBytes(DATA)).replace("\"13800000002\"}",
                "\"13800000002\"}, {name: 'Zhang Min', display_card_no: '6210009'}").getBytes());
        activity.findViewById(R.id.list).findViewWithTag("1002").performClick();
        // Progress shows at once because the presenter raises it before the request thread starts.
        assertTrue(visible(activity, R.id.progress));
        waitFor(() -> listText(activity).endsWith("Zhang Min  6210003,Zhang Min  6210009,"));
    }

    private static Activity start(PersonModel handedIn) {
        // The intent is only passed when a model is handed in; otherwise the activity starts with
        // no extras.
        Intent intent = new Intent().putExtra(RegistrationPeopleBaseFragment.KEY_PERSON_MODEL, handedIn);
        return Robolectric.buildActivity(RegistrationPeopleActivity.class, handedIn == null ? null : intent).setup().get();
    }

    private static void waitFor(BooleanSupplier done) {
        // At most 500 rounds of about 10 ms each, roughly five seconds, before the final check
        // fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            settle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void settle() {
        // Pauses 10 ms so background threads can progress, then runs everything they have posted
        // to the main looper.
        LockSupport.parkNanos(10_000_000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String page(Activity activity) {
        // A hidden page reads as an empty string.
        return visible(activity, R.id.page) ? ((TextView) activity.findViewById(R.id.page)).getText().toString() : "";
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String listText(Activity activity) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.list);
        // Waits until the first response has filled the adapter.
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() > 0);
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            list.expandGroup(i);
        }
        settle();
        String text = "";
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Card rows are TextViews themselves, while person rows are layouts whose name view
            // holds the text.
            text += (row instanceof TextView ? ((TextView) row).getText() : text(row, R.id.name)) + ",";
        }
        return text;
    }

    private static Fragment tapCard(Activity activity, int position) {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.list);
        listText(activity);
        // Clicks the row at the given flattened position, then looks up the detail dialog by its
        // tag.
        list.performItemClick(list.getChildAt(position), position, 0);
        settle();
        return activity.getFragmentManager().findFragmentByTag("detail");
    }
}
