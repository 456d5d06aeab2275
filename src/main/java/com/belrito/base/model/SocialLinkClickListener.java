/*
 * Click handler for a contact detail with two behaviours chosen by an action type fixed at
 * construction. Type 0 records the tap and opens the value as a VIEW intent after checking whether
 * a specific social app is installed; every other type records the tap and opens the value inside
 * CommonShowcaseUrlActivity through its "url" extra. Both paths ignore an empty value and launch
 * only when AppUtils.isValidUrl accepts it.
 */
package com.belrito.base.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.belrito.base.util.ContactTapTracker;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.util.AppUtils;

public final class SocialLinkClickListener implements View.OnClickListener {

    public final ContactDetail source;
    public final Context context;
    public final int actionType;
    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                if (!TextUtils.isEmpty(source.getValue())) {
                    ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(), source.getValue());
                    Uri uri = Uri.parse(source.getValue());
                    // Exceptions from the package lookup or the launch are caught and ignored, so
                    // a failed open leaves the click with no effect beyond the recorded tap.
                    try {
                        ApplicationInfo info = null;
                        try {
                            info = context.getPackageManager()
                                    .getApplicationInfo("com.instagram.android", 0);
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
                        if(!TextUtils.isEmpty(source.getValue()) && AppUtils.isValidUrl(source.getValue())) {
                            context.startActivity(intent);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            // Covers every type other than 0: the URL goes to the in-app activity, not to an
            // external handler, and the tap is tracked before isValidUrl, so rejected URLs are
            // still counted.
            default:
                if (!TextUtils.isEmpty(source.getValue())) {
                    ContactTapTracker.getInstance().trackTap(source.getId(),source.getTitle(), source.getValue());
                    Uri uri = Uri.parse(source.getValue());
                    Intent intent = new Intent(context, CommonShowcaseUrlActivity.class);
                    intent.putExtra("url", source.getValue());
                    if(AppUtils.isValidUrl(source.getValue())) {
                        context.startActivity(intent);
                    }
                }
        }
    }

    /**
     * Stores the three arguments without checks; a null source or context only fails when a click
     * arrives.
     */
    public SocialLinkClickListener(ContactDetail source, Context context, int actionType) {
        super();
        this.actionType = actionType;
        this.source = source;
        this.context = context;
    }


}
