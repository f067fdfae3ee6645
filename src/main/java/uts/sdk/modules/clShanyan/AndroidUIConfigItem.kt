package uts.sdk.modules.clShanyan

import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

/**
 * 单个屏幕方向的授权页配置：基础界面与自定义控件。
 */
open class AndroidUIConfigItem (
  var baseUIConfig: BaseUIConfig? = null, // 基础界面配置
  var widgetsConfig: UTSArray<WidgetItem>? = null // 自定义控件列表
) : UTSObject()
