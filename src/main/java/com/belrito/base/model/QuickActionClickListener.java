/*
 * Click handler for a contact detail that picks its behaviour from an integer action type fixed at
 * construction: open a web link, preferably through an installed app, open a second kind of link,
 * show a map location, confirm a call through a dialog, or compose an email. Cases 0 to 4 do
 * nothing when the value is empty; otherwise each runs the optional callback, and all but the call
 * dialog record the tap with ContactTapTracker. Unknown action types fall through to
 * AppUtils.performDefaultAction.
 */
package com.belrito.base.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.belrito.base.util.ContactTapTracker;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AlertDialogHelper;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.DialogButtonClickListener;
import com.belrito.base.util.BelritoAlertDialogBuilder;

import app.DialogActionClickListener;
import app.R;

public final class QuickActionClickListener implements View.OnClickListener {

    /**
     * Supplies the value (URL, location text, phone number or email address) plus the id and title
     * passed to the tap tracker.
     */
    public final ContactDetail source;
    /**
     * Optional; the public constructor passes null, which is why every run is guarded by a null
     * check.
     */
    public final Runnable callback;
    public final Context context;
    public final int actionType;
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                if (!TextUtils.isEmpty(source.getValue())) {
                    if (callback != null)
                        callback.run();
                    // link stays empty unless the value matches Patterns.WEB_URL, and an empty
                    // link later blocks both the app redirect and the launch.
                    String link = "";
                    String valueUrl = source.getValue();
                    if (Patterns.WEB_URL.matcher(valueUrl).matches()) {
                        link = source.getValue();
                    }
                    Uri uri = Uri.parse(link);
                    // Any exception from the package lookup, tracking or launch is swallowed, so a
                    // failed open ends the click silently.
                    try {
                        // A missing package throws NameNotFoundException, which leaves info null
                        // and keeps the plain web URI.
                        ApplicationInfo info = null;
                        try {
                            info = context.getPackageManager()
                                    .getApplicationInfo("com.facebook.katana", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            // app not installed, the web link is opened instead
                        }

                        // Only when the app is installed, enabled and able to resolve the wrapped
                        // URI is uri replaced by the app-scheme form, which prefixes the link with
                        // a fixed href parameter; otherwise the web URI built from link is kept.
                        if (info != null && info.enabled) {
                            if (!TextUtils.isEmpty(link)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + link));
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                   uri = Uri.parse("fb://facewebmodal/f?href=" + link);
                                }
                            }

                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The tap is recorded before the validity check, so a value that fails
                        // isValidUrl is still tracked, with the possibly empty link.
                        ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(),link);
                        if(!TextUtils.isEmpty(link) && AppUtils.isValidUrl(source.getValue())) {
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 1:
                if (!TextUtils.isEmpty(source.getValue())) {
                    // Here tracking comes first and the callback runs last, after the launch
                    // attempt, the reverse of the web-link case.
                    ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(), source.getValue());
                    Uri uri = Uri.parse(source.getValue());
                    try {
                        ApplicationInfo info = null;
                        try {
                            info = context.getPackageManager()
                                    .getApplicationInfo("com.twitter.android", 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            // app not installed, the web link is opened instead
                        }
                        if (info != null && info.enabled) {
                            if (!TextUtils.isEmpty(uri.toString())) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(source.getValue()));
                                if (intent.resolveActivity(context.getPackageManager()) != null) {
                                    uri = Uri.parse(source.getValue());
                                }
                            }
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The launch depends only on the value passing AppUtils.isValidUrl; no
                        // WEB_URL pattern check is made in this case, unlike case 0.
                        if(!TextUtils.isEmpty(source.getValue()) && AppUtils.isValidUrl(source.getValue())) {
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                    if (callback != null)
                        callback.run();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(source.getValue())) {
                    if (callback != null)
                        callback.run();

                    int zoomLevel = 10;
                    // Uses the value as both the geo coordinates and the search query at zoom 10:
                    // a value of 12.5,-3.25 gives geo:12.5,-3.25?z=10&q=12.5,-3.25.
                    String location = "geo:"+source.getValue() + "?z=" + zoomLevel + "&q=" + source.getValue();
                    Intent mapsIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(location));
                    ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(),source.getValue());
                    // Launch failures, such as no app handling geo URIs, are caught and ignored.
                    try {
                        context.startActivity(mapsIntent);
                    } catch (Exception e) {
                    }
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(source.getValue())) {
                    if (callback != null)
                        callback.run();
                    // "\u00a3#$" is the placeholder that the phone number replaces
                    AlertDialogHelper dialogHelper = new AlertDialogHelper(context);
                    // Id and number are captured here so the positive-button listener gets the
                    // values read at this click.
                    Integer id = source.getId();
                    String number = source.getValue();
                    (dialogHelper.dialog = new BelritoAlertDialogBuilder(context, BelritoApplication.instance.getResources().getString(R.string.quick_action_button_title_call).toUpperCase(), BelritoApplication.instance.getResources().getString(R.string.quick_action_alert_message_call).replace("\u00a3#$", number), R.drawable.call_icon)).show();
                    AlertDialogHelper.prepareDialog(dialogHelper.dialog, context);
                    dialogHelper.dialog.getPositiveButton().setText(BelritoApplication.instance.getResources().getString(R.string.quick_action_button_title_call).toUpperCase());
                    AlertDialogHelper.stylePositiveButton(context, dialogHelper.dialog.getPositiveButton());
                    dialogHelper.dialog.getPositiveButton().setVisibility(View.VISIBLE);
                    // The positive button carries the contact id and number to
                    // DialogActionClickListener; the negative button is given only the helper and
                    // a code.
                    dialogHelper.dialog.getPositiveButton().setOnClickListener(new DialogActionClickListener(dialogHelper, id, number, 8));
                    dialogHelper.dialog.getNegativeButton().setVisibility(View.VISIBLE);
                    dialogHelper.dialog.getNegativeButton().setText(BelritoApplication.instance.getResources().getString(R.string.button_title_cancel).toUpperCase());
                    AlertDialogHelper.styleNegativeButton(context, dialogHelper.dialog.getNegativeButton());
                    dialogHelper.dialog.getNegativeButton().setOnClickListener(new DialogButtonClickListener(dialogHelper, 6));
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(source.getValue())) {
                    if (callback != null)
                        callback.run();
                    // An ACTION_SEND intent with EXTRA_EMAIL set to a one-element array holding
                    // the value addresses the message to that single recipient, and the chooser
                    // lets the user pick the mail app.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/html");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] { source.getValue() });
                    ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(), source.getValue());
                    Intent chooserIntent = Intent.createChooser(intent, "Email");
                    context.startActivity(chooserIntent);
                }
                break;
            // Runs for any action type outside 0 to 4 and, unlike the other cases, tracks the tap
            // and runs the callback even when the value is empty.
            default:
                ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(), source.getValue());
                if (callback != null)
                    callback.run();
                AppUtils.performDefaultAction(context);
        }
    }

    public QuickActionClickListener(ContactDetail source, Context context, int actionType) {
        this(source, null, context, actionType);
    }

    /**
     * Stores all four arguments without null checks; a null source or context fails only later, in
     * onClick.
     */
    private QuickActionClickListener(ContactDetail source, Runnable runnable, Context context, int actionType) {
        super();
        this.actionType = actionType;
        this.source = source;
        this.callback = runnable;
        this.context = context;
    }

}
