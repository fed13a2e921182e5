/*
 * Parses the stored user JSON with Gson on every call and returns the organization's video length
 * limit, either the admin value or the user value; nothing is cached between calls.
 */
package co.norrilin.android.modelhandler;

import android.content.Context;

import co.norrilin.android.model.datamodel.UserDataModel;
import co.norrilin.android.model.datamodel.VideoConfigDataModel;
import co.norrilin.android.v2.util.PrefShareUtil;

import com.google.gson.Gson;

/**
 * The longest video (seconds) the organization lets a user or an admin post.
 */
public class TrimVideoModelHandler extends BaseModelHandler {

    public TrimVideoModelHandler(Context context) {
        super(context);
    }

    public int getMaxDuration(boolean isAdmin) {
        UserDataModel user = new Gson().fromJson(PrefShareUtil.INSTANCE.getUserObject(), UserDataModel.class);
        VideoConfigDataModel videoConfig = user != null && user.getOrganization() != null ? user.getOrganization().getVideoConfig() : null;
        // A missing user, organization or video config leaves videoConfig null, and the method
        // returns 0 instead of throwing.
        if (videoConfig == null) {
            return 0;
        }
        return isAdmin ? videoConfig.getAdminVideoLength() : videoConfig.getUserVideoLength();
    }
}
