// Stand-in for the QQ open SDK (com.tencent.connect.share): the Qzone share type keys (title, summary, url and
// image use QQShare's keys, as in the SDK). See com.tencent.tauth.Tencent.
package com.tencent.connect.share;

public class QzoneShare {
    public static final String SHARE_TO_QZONE_KEY_TYPE = "req_type";
    public static final int SHARE_TO_QZONE_TYPE_IMAGE_TEXT = 1;
}
