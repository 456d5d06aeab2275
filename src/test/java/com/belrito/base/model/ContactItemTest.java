package com.belrito.base.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.view.BelritoTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.R;
import database.RealmHelper;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class ContactItemTest {

    private Activity activity;
    /**
     * Reused across calls within a test: bindClickListener takes its detail as an argument, while
     * bindViews reads the details set earlier with setFirst and setSecond.
     */
    private final ContactItem row = new ContactItem();

    @Before
    public void setUp() throws Exception {
        Store.clear();
        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Every detail has id 7, the title "Our " plus the type and the text "Write to us", which is
     * why the logged lines read like "id=7 title=Our MAP value=...".
     */
    private static ContactDetail detail(String type, String value) {
        ContactDetail detail = new ContactDetail();
        detail.setId(7);
        detail.setType(type);
        detail.setTitle("Our " + type);
        detail.setText("Write to us");
        detail.setValue(value);
        return detail;
    }

    /** Binds a row for the detail, taps it and returns the activity it started, or null. */
    private Intent tap(String type, String value) {
        // A new view for each tap, so a listener bound by an earlier tap can never be the one that
        // fires.
        BelritoTextView view = new BelritoTextView(activity);
        row.bindClickListener(activity, view, detail(type, value));
        view.performClick();
        // Runs anything the click posted to the main thread before the started activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each tap sees only its own, and
        // null means the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> taps() {
        List<String> taps = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ContactTap")) {
            taps.add(item.msg);
        }
        return taps;
    }

    @Test
    public void eachContactTypeOpensItsOwnTarget() {
        // Web-style types pass their value through unchanged as the intent data.
        assertEquals("https://facebook.com/belrito", tap("FACEBOOK", "https://facebook.com/belrito").getDataString());
        assertEquals("https://twitter.com/belrito", tap("TWITTER", "https://twitter.com/belrito").getDataString());
        // MAP turns the coordinates "40.7,-74.0" into a geo URI with zoom 10 that also queries the
        // same point.
        assertEquals("geo:40.7,-74.0?z=10&q=40.7,-74.0", tap("MAP", "40.7,-74.0").getDataString());
        assertEquals("https://instagram.com/belrito", tap("INSTAGRAM", "https://instagram.com/belrito").getDataString());
        // WHATSAPP drops the plus sign and the spaces: "+44 7700 900123" becomes
        // wa.me/447700900123.
        assertEquals("https://wa.me/447700900123", tap("WHATSAPP", "+44 7700 900123").getDataString());
        assertEquals("https://m.me/belrito", tap("FACEBOOK_MESSENGER", "belrito").getDataString());

        // EMAIL is wrapped in a chooser; the inner ACTION_SEND carries the address as the first
        // entry of EXTRA_EMAIL.
        Intent chooser = tap("EMAIL", "shop@belrito.com");
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("shop@belrito.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // URL stays in the app: it names CommonShowcaseUrlActivity and passes the address in the
        // "url" extra.
        Intent page = tap("URL", "https://belrito.com/about");
        assertEquals(CommonShowcaseUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://belrito.com/about", page.getStringExtra("url"));

        // the in-app message action opens the messaging app even without a value
        Intent messaging = tap("SHOPNEY_MESSAGE", "");
        assertEquals(Intent.ACTION_MAIN, messaging.getAction());
        assertTrue(messaging.hasCategory(Intent.CATEGORY_APP_MESSAGING));

        // Each of the nine taps above logs one line, in tap order, so index 2 is the third tap,
        // MAP; this includes the in-app message tap with an empty value.
        assertEquals(9, taps().size());
        assertEquals("id=7 title=Our MAP value=40.7,-74.0", taps().get(2));
    }

    @Test
    public void emptyValuesStartNothingAndInvalidLinksAreOnlyRecorded() {
        // An empty value starts nothing for every type that needs one, PHONE shows no dialog, and
        // nothing is logged.
        for (String type : new String[]{"FACEBOOK", "TWITTER", "MAP", "PHONE", "EMAIL", "WHATSAPP", "INSTAGRAM", "URL", "FACEBOOK_MESSENGER"}) {
            assertNull(type, tap(type, ""));
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(taps().isEmpty());

        // These cover text with no scheme, a link with no scheme, an ftp link and a javascript
        // link: none starts anything, but each is logged, which gives four lines.
        assertNull(tap("FACEBOOK", "not a link"));
        assertNull(tap("TWITTER", "twitter.com/belrito"));
        assertNull(tap("INSTAGRAM", "ftp://instagram.com/x"));
        assertNull(tap("URL", "javascript:alert(1)"));
        // The first logged line has an empty value, not the rejected text "not a link".
        assertEquals("id=7 title=Our FACEBOOK value=", taps().get(0));
        assertEquals(4, taps().size());
    }

    @Test
    public void aNullTypeHidesTheViewAndAnUnknownTypeKeepsItsListener() {
        BelritoTextView view = new BelritoTextView(activity);
        // A null type hides the view.
        row.bindClickListener(activity, view, detail(null, "x"));
        assertEquals(View.GONE, view.getVisibility());

        view = new BelritoTextView(activity);
        View.OnClickListener before = v -> { };
        view.setOnClickListener(before);
        // An unknown type such as "FAX" leaves the view visible and keeps the listener it already
        // had; assertSame checks that it is the same object.
        row.bindClickListener(activity, view, detail("FAX", "x"));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertSame(before, shadowOf(view).getOnClickListener());
    }

    @Test
    public void phoneAsksBeforeDialingTheNumber() {
        // PHONE starts nothing on the tap itself; it only shows a confirmation dialog.
        assertNull(tap("PHONE", "+44 20 7946 0000"));

        // The cast expects the shown dialog to be a BelritoAlertDialogBuilder, which gives
        // getPositiveButton and getNegativeButton.
        BelritoAlertDialogBuilder dialog = (BelritoAlertDialogBuilder) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Do you want to call +44 20 7946 0000?", shadowOf(dialog).getMessage().toString());
        assertEquals("CALL", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("CANCEL", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(activity.getColor(R.color.alert_question), dialog.getPositiveButton().getCurrentTextColor());

        // Confirming closes the dialog and dials "tel:" plus the raw value, spaces included, and
        // exactly one line is then logged.
        dialog.getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+44 20 7946 0000", dial.getData().toString());
        assertEquals(List.of("id=7 title=null value=+44 20 7946 0000"), taps());

        // The earlier dial intent was already consumed, so the null below shows that CANCEL
        // started nothing.
        tap("PHONE", "123");
        dialog = (BelritoAlertDialogBuilder) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getNegativeButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theLinkActivityShowsTheUrlInAWebView() {
        // Builds the same intent a URL tap sends, then checks that the activity's first content
        // child is a WebView that loaded the address.
        Intent intent = new Intent(activity, CommonShowcaseUrlActivity.class).putExtra("url", "https://belrito.com/about");
        Activity page = Robolectric.buildActivity(CommonShowcaseUrlActivity.class, intent).setup().get();

        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://belrito.com/about", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void iconsFollowTheTypeAndEmptyTypesHideThem() {
        // Types and icons pair up by index, and EMAIL, SHOPNEY_MESSAGE and FACEBOOK_MESSENGER
        // share the message icon.
        String[] types = {"FACEBOOK", "TWITTER", "MAP", "PHONE", "EMAIL", "WHATSAPP", "URL", "SHOPNEY_MESSAGE", "FACEBOOK_MESSENGER"};
        int[] icons = {R.drawable.facebook, R.drawable.twitter, R.drawable.pin, R.drawable.phone, R.drawable.message,
                R.drawable.whatsapp, R.drawable.link, R.drawable.message, R.drawable.message};
        for (int i = 0; i < types.length; i++) {
            ImageView view = new ImageView(activity);
            // Alternates a tint and null so both paths are covered: i=0 (FACEBOOK) gets "#FF0000",
            // i=1 (TWITTER) gets null.
            ContactItem.bindIcon(activity, view, detail(types[i], "x"), i % 2 == 0 ? "#FF0000" : null);
            assertEquals(types[i], icons[i], shadowOf(view.getDrawable()).getCreatedFromResId());
        }

        ImageView instagram = new ImageView(activity);
        ContactItem.bindIcon(activity, instagram, detail("INSTAGRAM", "x"), null);
        // INSTAGRAM has no icon here: the drawable stays null but the view stays visible, while an
        // empty type hides it.
        assertNull(instagram.getDrawable());
        assertEquals(View.VISIBLE, instagram.getVisibility());
        ContactItem.bindIcon(activity, instagram, detail("", "x"), null);
        assertEquals(View.GONE, instagram.getVisibility());
    }

    @Test
    public void textIsColouredAndInAppMessagesNeedMessagingOn() {
        // With a freshly stored StoreSettings, the in-app message detail is hidden until
        // setMessagingEnabled(true) is written through a transaction below.
        Store.put(new StoreSettings());
        row.setFirst(detail("EMAIL", "shop@belrito.com"));
        row.setSecond(detail("SHOPNEY_MESSAGE", ""));
        BelritoTextView first = new BelritoTextView(activity);
        BelritoTextView second = new BelritoTextView(activity);

        row.bindViews(activity, first, second, "#336699");
        assertEquals("Write to us", first.getText().toString());
        assertEquals(Color.parseColor("#336699"), first.getCurrentTextColor());
        assertEquals(View.GONE, second.getVisibility());

        Realm.getDefaultInstance().executeTransaction(realm -> RealmHelper.getStoreSettings(realm).setMessagingEnabled(true));
        // A fresh view, so its text can only come from this bind; a null colour is accepted here.
        second = new BelritoTextView(activity);
        row.bindViews(activity, first, second, null);
        assertEquals("Write to us", second.getText().toString());

        BelritoTextView untouched = new BelritoTextView(activity);
        // A null second detail leaves the view untouched, so its text stays empty.
        row.setSecond(null);
        row.bindViews(activity, first, untouched, null);
        assertEquals("", untouched.getText().toString());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aMalformedColourFailsEvenForAHiddenDetail() {
        // The colour is parsed even though a null type would hide the detail, and Color.parseColor
        // throws IllegalArgumentException for a string that is neither a colour name nor a hex
        // value.
        ContactItem.bindText(new BelritoTextView(activity), detail(null, "x"), "blue-ish");
    }
}
