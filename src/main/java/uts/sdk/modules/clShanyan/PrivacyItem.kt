package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 授权页隐私栏配置。
 */
open class PrivacyItem (
  var privacyState: Boolean? = null, // 是否默认勾选
  var privacyText: PrivacyTextItem? = null, // 隐私栏文字结构
  var privacyTextSize: Number? = null, // 文字大小
  var isPrivacyTextBold: Boolean? = null, // 是否加粗
  var privacyBaseColor: String? = null, // 普通文字颜色
  var privacyNameColor: String? = null, // 条款名称颜色
  var privacyWidth: Number? = null, // 隐私栏宽度
  var privacyOffsetX: Number? = null, // 水平偏移
  var privacyOffsetY: Number? = null, // 距顶部偏移
  var privacyOffsetBottomY: Number? = null, // 距底部偏移
  var privacyOffsetGravityLeft: Boolean? = null, // 是否靠左
  var privacyGravityHorizontalCenter: Boolean? = null, // 是否水平居中
  var uncheckedImgPath: String? = null, // 未勾选图片
  var checkedImgPath: String? = null, // 勾选图片
  var checkBoxHidden: Boolean? = null, // 是否隐藏勾选框
  var checkboxWidth: Number? = null, // 勾选框宽度
  var checkboxHeight: Number? = null, // 勾选框高度
  var checkboxMarginLeft: Number? = null, // 勾选框左外边距
  var checkboxMarginTop: Number? = null, // 勾选框上外边距
  var checkboxMarginRigth: Number? = null, // 勾选框右外边距
  var checkboxMarginBottom: Number? = null, // 勾选框下外边距
  var checkboxOffsetX: Number? = null, // 勾选框水平偏移
  var checkboxOffsetY: Number? = null, // 勾选框垂直偏移
  var operatorPrivacyAtLast: Boolean? = null, // 运营商协议是否放最后
  var privacyActivityEnabled: Boolean? = null, // 是否打开协议页
  var privacyNameUnderline: Boolean? = null, // 条款名称是否加下划线
  var privacyToastHidden: Boolean? = null, // 未勾选时是否不提示
  var toastText: String? = null, // 未勾选时的提示文字
  var privacySmhHidden: Boolean? = null, // 是否隐藏书名号
  var textLineSpacingAdd: Number? = null, // 行距增量
  var textLineSpacingMult: Number? = null, // 行距倍数
  var morePrivacy: UTSArray<PrivacyListItem>? = null // 自定义隐私条款
) : UTSObject()
