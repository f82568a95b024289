// Stand-in for the OCR SDK's guide-page framework (not served): a guide page shown as the content of
// its host activity; init() puts the page's layout in the activity.
package com.didi.safety.onesdk.business.guide;

import android.app.Activity;
import android.view.View;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public abstract class BaseGuidePage {
    protected Activity activity;
    protected GuidePageCallback callback;

    public void init(Activity hostActivity, GuidePageCallback guideStateBehaviour) {
        activity = hostActivity;
        callback = guideStateBehaviour;
        hostActivity.setContentView(getLayoutId());
    }

    protected View findView(int id) {
        return activity.findViewById(id);
    }

    public abstract int getLayoutId();

    public abstract void setButtonColor(GuideResponseResult.ViewColor viewColor);

    public abstract void setTitle(String title);

    public abstract void setImageUrl(String imgUrl);

    public abstract void setContent(String content);
}
