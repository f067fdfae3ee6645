// Stand-in for the one-tap login SDK's page configuration (com.chuanglan.shanyan_sdk): the Builder
// keeps every value set on it by name, the custom views with their finish flag and callback, and the
// extra privacy clauses; the login page stand-in reads them.
package com.chuanglan.shanyan_sdk.tool

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

class ShanYanUIConfig private constructor(
    val values: Map<String, Any?>,
    val customViews: List<Triple<View, Boolean, (Context?, View?) -> Unit>>,
    val morePrivacy: List<ConfigPrivacyBean>
) {
    class Builder {
        private val values = LinkedHashMap<String, Any?>()
        private val customViews = ArrayList<Triple<View, Boolean, (Context?, View?) -> Unit>>()
        private var morePrivacy: List<ConfigPrivacyBean> = emptyList()

        fun setAuthFlagSecureEnable(value: Boolean) = keep("authFlagSecureEnable", value)
        fun setPrivacyFlagSecureEnable(value: Boolean) = keep("privacyFlagSecureEnable", value)
        fun setAuthBGImgPath(value: Drawable?) = keep("authBGImgPath", value)
        fun setAuthBgGifPath(value: String?) = keep("authBgGifPath", value)
        fun setAuthBgVideoPath(value: String?) = keep("authBgVideoPath", value)
        fun setFitsSystemWindows(value: Boolean) = keep("fitsSystemWindows", value)
        fun setTextSizeIsdp(value: Boolean) = keep("textSizeIsdp", value)
        fun setViewPortEnabled(value: Boolean) = keep("viewPortEnabled", value)
        fun setStatusBarColor(value: Int) = keep("statusBarColor", value)
        fun setPrivacyStatusBarColor(value: Int) = keep("privacyStatusBarColor", value)
        fun setLightColor(value: Boolean) = keep("lightColor", value)
        fun setPrivacyLightColor(value: Boolean) = keep("privacyLightColor", value)
        fun setStatusBarHidden(value: Boolean) = keep("statusBarHidden", value)
        fun setPrivacyStatusBarHidden(value: Boolean) = keep("privacyStatusBarHidden", value)
        fun setVirtualKeyTransparent(value: Boolean) = keep("virtualKeyTransparent", value)
        fun setPrivacyVirtualKeyTransparent(value: Boolean) = keep("privacyVirtualKeyTransparent", value)
        fun setFullScreen(value: Boolean) = keep("fullScreen", value)
        fun setPrivacyFullScreen(value: Boolean) = keep("privacyFullScreen", value)
        fun setBackPressedAvailable(value: Boolean) = keep("backPressedAvailable", value)
        fun setNavColor(value: Int) = keep("navColor", value)
        fun setNavText(value: String?) = keep("navText", value)
        fun setNavTextColor(value: Int) = keep("navTextColor", value)
        fun setNavTextSize(value: Int) = keep("navTextSize", value)
        fun setNavTextBold(value: Boolean) = keep("navTextBold", value)
        fun setAuthNavTransparent(value: Boolean) = keep("authNavTransparent", value)
        fun setAuthNavHidden(value: Boolean) = keep("authNavHidden", value)
        fun setNavReturnImgHidden(value: Boolean) = keep("navReturnImgHidden", value)
        fun setNavReturnImgPath(value: Drawable?) = keep("navReturnImgPath", value)
        fun setNavReturnBtnWidth(value: Int) = keep("navReturnBtnWidth", value)
        fun setNavReturnBtnHeight(value: Int) = keep("navReturnBtnHeight", value)
        fun setNavReturnBtnOffsetX(value: Int) = keep("navReturnBtnOffsetX", value)
        fun setNavReturnBtnOffsetY(value: Int) = keep("navReturnBtnOffsetY", value)
        fun setNavReturnBtnOffsetRightX(value: Int) = keep("navReturnBtnOffsetRightX", value)
        fun setLogoOffsetY(value: Int) = keep("logoOffsetY", value)
        fun setLogoOffsetBottomY(value: Int) = keep("logoOffsetBottomY", value)
        fun setLogoOffsetX(value: Int) = keep("logoOffsetX", value)
        fun setLogoWidth(value: Int) = keep("logoWidth", value)
        fun setLogoHeight(value: Int) = keep("logoHeight", value)
        fun setLogoHidden(value: Boolean) = keep("logoHidden", value)
        fun setLogoImgPath(value: Drawable?) = keep("logoImgPath", value)
        fun setNumFieldHeight(value: Int) = keep("numFieldHeight", value)
        fun setNumFieldWidth(value: Int) = keep("numFieldWidth", value)
        fun setNumberColor(value: Int) = keep("numberColor", value)
        fun setNumberBold(value: Boolean) = keep("numberBold", value)
        fun setNumFieldOffsetY(value: Int) = keep("numFieldOffsetY", value)
        fun setNumFieldOffsetBottomY(value: Int) = keep("numFieldOffsetBottomY", value)
        fun setNumFieldOffsetX(value: Int) = keep("numFieldOffsetX", value)
        fun setNumberSize(value: Int) = keep("numberSize", value)
        fun setSloganOffsetY(value: Int) = keep("sloganOffsetY", value)
        fun setSloganOffsetBottomY(value: Int) = keep("sloganOffsetBottomY", value)
        fun setSloganOffsetX(value: Int) = keep("sloganOffsetX", value)
        fun setSloganTextColor(value: Int) = keep("sloganTextColor", value)
        fun setSloganTextBold(value: Boolean) = keep("sloganTextBold", value)
        fun setSloganTextSize(value: Int) = keep("sloganTextSize", value)
        fun setSloganHidden(value: Boolean) = keep("sloganHidden", value)
        fun setLogBtnTextSize(value: Int) = keep("logBtnTextSize", value)
        fun setLogBtnText(value: String?) = keep("logBtnText", value)
        fun setLogBtnTextColor(value: Int) = keep("logBtnTextColor", value)
        fun setLogBtnBackgroundColor(value: Int) = keep("logBtnBackgroundColor", value)
        fun setLogBtnImgPath(value: Drawable?) = keep("logBtnImgPath", value)
        fun setLogBtnWidth(value: Int) = keep("logBtnWidth", value)
        fun setLogBtnHeight(value: Int) = keep("logBtnHeight", value)
        fun setLogBtnTextBold(value: Boolean) = keep("logBtnTextBold", value)
        fun setLogBtnOffsetY(value: Int) = keep("logBtnOffsetY", value)
        fun setLogBtnOffsetBottomY(value: Int) = keep("logBtnOffsetBottomY", value)
        fun setLogBtnOffsetX(value: Int) = keep("logBtnOffsetX", value)
        fun setPrivacyWidth(value: Int) = keep("privacyWidth", value)
        fun setPrivacyState(value: Boolean) = keep("privacyState", value)
        fun setPrivacyTextSize(value: Int) = keep("privacyTextSize", value)
        fun setUncheckedImgPath(value: Drawable?) = keep("uncheckedImgPath", value)
        fun setCheckedImgPath(value: Drawable?) = keep("checkedImgPath", value)
        fun setCheckBoxHidden(value: Boolean) = keep("checkBoxHidden", value)
        fun setPrivacyOffsetY(value: Int) = keep("privacyOffsetY", value)
        fun setPrivacyOffsetBottomY(value: Int) = keep("privacyOffsetBottomY", value)
        fun setPrivacyOffsetX(value: Int) = keep("privacyOffsetX", value)
        fun setPrivacyTextBold(value: Boolean) = keep("privacyTextBold", value)
        fun setPrivacyOffsetGravityLeft(value: Boolean) = keep("privacyOffsetGravityLeft", value)
        fun setPrivacyGravityHorizontalCenter(value: Boolean) = keep("privacyGravityHorizontalCenter", value)
        fun setOperatorPrivacyAtLast(value: Boolean) = keep("operatorPrivacyAtLast", value)
        fun setPrivacyActivityEnabled(value: Boolean) = keep("privacyActivityEnabled", value)
        fun setPrivacyNameUnderline(value: Boolean) = keep("privacyNameUnderline", value)
        fun setCheckBoxTipDisable(value: Boolean) = keep("checkBoxTipDisable", value)
        fun setPrivacySmhHidden(value: Boolean) = keep("privacySmhHidden", value)
        fun setPrivacyCustomToastText(value: String?) = keep("privacyCustomToastText", value)
        fun setDialogDimAmount(value: Float) = keep("dialogDimAmount", value)
        fun setCheckBoxWH(width: Int, height: Int) = keep("checkBoxWH", listOf(width, height))
        fun setCheckBoxMargin(left: Int, top: Int, right: Int, bottom: Int) = keep("checkBoxMargin", listOf(left, top, right, bottom))
        fun setcheckBoxOffsetXY(offsetX: Int, offsetY: Int) = keep("checkBoxOffsetXY", listOf(offsetX, offsetY))
        fun setAppPrivacyColor(baseColor: Int, nameColor: Int) = keep("appPrivacyColor", listOf(baseColor, nameColor))
        fun setPrivacyTextLineSpacing(add: Float, mult: Float) = keep("privacyTextLineSpacing", listOf(add, mult))
        fun setPrivacyText(head: String, first: String, second: String, third: String, end: String) = keep("privacyText", listOf(head, first, second, third, end))
        fun setDialogTheme(isDialogTheme: Boolean, width: Int, height: Int, offsetX: Int, offsetY: Int, isBottom: Boolean) = keep("dialogTheme", listOf(isDialogTheme, width, height, offsetX, offsetY, isBottom))
        fun setMorePrivacy(clauses: List<ConfigPrivacyBean>) = apply { morePrivacy = clauses.toList() }

        fun addCustomView(view: View, isFinish: Boolean, onTop: Boolean, listener: (Context?, View?) -> Unit) = apply {
            customViews.add(Triple(view, isFinish, listener))
        }

        fun build() = ShanYanUIConfig(values.toMap(), customViews.toList(), morePrivacy)

        private fun keep(name: String, value: Any?) = apply { values[name] = value }
    }
}
