// Stand-in for the OCR SDK's guide-page framework (not served): what a guide page reports.
package com.didi.safety.onesdk.business.guide;

public interface GuidePageCallback {
    void onReadIdCard();

    void onBack();
}
