/*
 * Backs the ID-card guide screen. init looks up views in the layout from getLayoutId and routes
 * clicks on the read and back controls to this object. It then moves the card image so it sits
 * centred across the screen. The setters fill in the title, content, image and button background.
 * Empty text falls back to string resources. Clicks are passed to the inherited callback. init
 * must run before the setters or setPermissionVisible, because they use the views it stores.
 */
package com.didichuxing.security.ocr.eid;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.safety.onesdk.business.guide.BaseGuidePage;
import com.didi.safety.onesdk.business.guide.GuidePageCallback;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didi.safety.onesdk.util.GradientUtils;
import com.didichuxing.saimageloader.ImageLoader;
import com.didichuxing.security.ocr.R;

/**
 * 身份证引导页
 */

public class IdCardGuidePage extends BaseGuidePage implements View.OnClickListener {

    private View permissionLayout;
    private TextView titleText;
    private TextView contentText;
    private Button readButton;
    private ImageView idCardImage;

    /**
     * All three widths are in pixels, from the display width and the dimension resource.
     */
    private float screenWidth;
    private float cardWidth;
    private float cardMargin;

    @Override
    public void init(Activity hostActivity, GuidePageCallback guideStateBehaviour) {
        super.init(hostActivity, guideStateBehaviour);
        permissionLayout =findView(R.id.ly_permission);
        titleText = (TextView)findView(R.id.tv_title);
        contentText = (TextView)findView(R.id.tv_content);
        findView(R.id.iv_back).setOnClickListener(this);
        readButton = (Button) findView(R.id.tv_read_idcard);
        readButton.setOnClickListener(this);
        readButton.setVisibility(View.VISIBLE);
        idCardImage = (ImageView) findView(R.id.iv_idcard);
        idCardImage.setVisibility(View.VISIBLE);
        try {
            screenWidth = hostActivity.getWindowManager().getDefaultDisplay().getWidth();
            cardWidth = hostActivity.getResources().getDimension(R.dimen.eid_idcard_width);
            // The card is centred by giving it equal space on both sides: a 1080 screen and a 721
            // card leave 179.5, and adding 0.5 before the int cast rounds it to 180.
            cardMargin = (screenWidth - cardWidth) / 2;
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) idCardImage.getLayoutParams();
            params.rightMargin = (int) (cardMargin + 0.5f);
            idCardImage.setLayoutParams(params);
        } catch (Throwable e){
            // layout adjustment is optional; keep the default position on failure
        }


    }

    /**
     * GONE also gives back the layout space, unlike INVISIBLE.
     */
    public void setPermissionVisible(boolean visible) {
        permissionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.onesdk_eid_activity_layout;
    }

    @Override
    public void setButtonColor(GuideResponseResult.ViewColor viewColor) {
        // viewColor must be non-null; its start and end colours become the button's gradient
        // background.
        readButton.setBackground(GradientUtils.createGradient(
                viewColor.gradientStartColor,
                viewColor.gradientEndColor));
    }

    @Override
    public void setTitle(String title) {
        // A null or empty title shows the default page title resource instead.
        titleText.setText(TextUtils.isEmpty(title) ?
                activity.getResources().getString(R.string.safety_onesdk_eid_default_page_title) :
                title);
    }

    @Override
    public void setImageUrl(String imgUrl) {
        ImageLoader.with(activity).load(imgUrl)
                .into(idCardImage);
    }

    @Override
    public void setContent(String content) {
        // A null or empty content falls back to the prepare-your-ID-card string resource.
        contentText.setText(TextUtils.isEmpty(content) ?
                activity.getResources().getString(R.string.safety_onesdk_eid_please_prepare_idcard) :
                content);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view are ignored.
        if (R.id.tv_read_idcard == v.getId()) {
            callback.onReadIdCard();
        } else if (R.id.iv_back == v.getId()) {
            callback.onBack();
        }
    }
}
