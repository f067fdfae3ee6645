/*
 * Bridges a UTS script layer to the Android one-key login SDK. Most public methods forward to the
 * OneKeyLoginManager singleton inside a try/catch that logs any Exception through console and does
 * not rethrow it. SDK listeners deliver an Int code plus a JSON string, which is parsed with
 * JSONObject and repacked into CLResultResponse, with ResultData carrying operator, protocol or
 * token fields, before the caller's callback runs. quickAuthLoginWithConfigure turns the nested
 * ShanYanUIConfigure tree into one portrait and one landscape ShanYanUIConfig, using shared
 * colour, drawable and dp helpers and adding custom TextView, Button and ImageView widgets, then
 * registers both configs and opens the auth page. isDebugEnable is the only mutable state the
 * methods share, and it decides whether they log.
 */
package uts.sdk.modules.clShanyan

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ConfigPrivacyBean
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSNumber
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.plus
import io.dcloud.uts.replace
import io.dcloud.uts.times
import io.dcloud.uts.toString

import org.json.JSONObject

/*
一键登录 SDK 的 UTS 模块
*/
open class ShanYanSDKModule {

    /**
     * Gates the console.log calls in the helpers and SDK listeners. setDebug writes it only after
     * the SDK accepts the flag. The property is open and public, so it can also be set directly,
     * which changes only this module's logging and not the SDK's debug mode.
     */
    open var isDebugEnable: Boolean = false;

    /**
     * Widget type tags that addCustomWidgets compares with WidgetItem.type by exact,
     * case-sensitive string equality, so "textview" or "Text" matches none of them.
     */
    private val UI_TYPE_TEXT_VIEW = "TextView";
    private val UI_TYPE_BUTTON = "Button";
    private val UI_TYPE_IMG_VIEW = "ImageView";

    /**
     * 颜色代码转成颜色对象
     * @param colorParam 颜色代码
     * @return 颜色对象
     */
    private fun toColor(colorParam: String?): Int {
        // A null colour maps to 0, which as an ARGB int is fully transparent. Setters such as
        // setStatusBarColor are therefore still called, with transparent, when the config omits a
        // colour.
        if (colorParam == null) {
            return 0
        } else {
            if(isDebugEnable){
                console.log("colorParam="+colorParam);
            }

            // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB or a colour name and
            // throws IllegalArgumentException for anything else. Nothing in this helper catches
            // it, so a bad string ends the calling public method at that method's own catch, and
            // any configuration steps after it are skipped.
            return Color.parseColor(colorParam)
        }
    }

    /**
     * 将 dp 单位的长度转为 px 单位
     * @param dp dp 单位的长度
     * @return px 单位的长度
     */
    private fun dp2Pix(dp: Number): Int {
        // Multiplies by the display density and adds 0.5 before truncating, which rounds
        // non-negative input to the nearest pixel. For example, 25 dp at density 2.75 gives 68.75
        // + 0.5 = 69.25, which becomes 69 px.
        return try {
            // The scale falls back to 1 when the application context, its resources or the display
            // metrics are null. In that case 25 dp becomes 25 + 0.5 = 25.5, which truncates to 25
            // px.
            val scale: Number = UTSAndroid.appContext?.resources?.displayMetrics?.density ?: 1
            (dp * scale + 0.5).toInt()
        } catch (e: Throwable) {
            // Any Throwable is logged, and the unscaled dp value truncated to an Int is returned,
            // so layout continues with dp treated as pixels.
            console.error("dp2Pix error:", e)
            dp.toInt()
        }
    }

    /// - param widgetItem 自定义文本控件对象
    /// - param builder 配置对象
    private fun addCustomTextWidgets(
        widgetItem: WidgetItem,
        builder: ShanYanUIConfig.Builder,
        customViewCallback: (() -> Unit)?
    ) {
        // The view is created from the application context that UTSAndroid supplies, not from an
        // Activity.
        val context = UTSAndroid.appContext

        // 设置控件在页面里面的位置，偏移值各参数说明：
        // 1. 左边偏移量不小于 0，会对齐父布局的最左侧
        // 2. 上面偏移量不小于 0，会设置上边距
        // 3. 右边偏移量不小于 0，会对齐父布局的最右侧
        // 4. 下面偏移量不小于 0，会对齐父布局的最下面
        // 5. 宽度不小于 0，会设置为具体的宽度值
        // 6. 高度不小于 0，会设置为具体的高度值
        val lX: Number = widgetItem.leftOffsetX ?: -1
        // Every geometry field falls back to -1, which the >= 0 checks below skip. An explicit 0
        // counts as set, so leftOffsetX = 0 still adds ALIGN_PARENT_LEFT with a zero margin.
        val tY: Number = widgetItem.topOffsetY ?: -1
        val rX: Number = widgetItem.rightOffsetX ?: -1
        val bY: Number = widgetItem.bottomOffsetY ?: -1
        val w: Number = widgetItem.width ?: -1
        val h: Number = widgetItem.height ?: -1
        val textStr: String? = widgetItem.textContent
        // textFont defaults to 13 and is later passed to TextView.setTextSize(Float), which reads
        // the value in scaled pixels (sp).
        val textSize: Number = widgetItem.textFont ?: 13
        val textColorStr: String? = widgetItem.textColor
        val bgColorStr: String? = widgetItem.backgroundColor
        val drawableName: String? = widgetItem.backgroundImgPath
        val isFinish: Boolean = widgetItem.isFinish ?: false

        // 创建文本视图
        val textView = TextView(context)

        textView.setText(textStr)

        if(textColorStr!=null){
            textView.setTextColor(toColor(textColorStr))
        }

        if(bgColorStr!=null){
            textView.setBackgroundColor(toColor(bgColorStr))
        }

        // 背景图
        val drawable = toDrawable(drawableName)
        // setBackground replaces the background that setBackgroundColor installed just above. When
        // both backgroundColor and a resolvable backgroundImgPath are given, the image wins. An
        // image name that does not resolve leaves the colour in place.
        if (drawable != null) {
            textView.setBackground(drawable)
        }

        // 居中显示
        textView.setGravity(Gravity.CENTER)

        // 创建布局对象，用于指定控件大小和方向
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
        )

        // 居中显示
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // 设置文字大小
        textView.setTextSize(textSize.toFloat())

        // 左边距不小于 0 则设置左边距，并且往左边对齐
        if (lX >= 0) {
            // CENTER_HORIZONTAL is always added above. In RelativeLayout, horizontal centring
            // applies only while no left or right anchor is set, so a left offset moves the view
            // off centre. For example, lX = 16 at density 2 gives a 32 px left margin measured
            // from the parent's left edge.
            params.leftMargin = dp2Pix(lX)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }

        // 上边距不小于 0 则设置上边距
        if (tY >= 0) {
            // A top offset adds only a margin and no alignment rule. Because RelativeLayout places
            // children at the top by default, the margin becomes the distance from the parent's
            // top edge.
            params.topMargin = dp2Pix(tY)
        }

        // 右边距不小于 0 则设置右边距，并且往右边对齐
        if (rX >= 0) {
            params.rightMargin = dp2Pix(rX)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

        // 下边距不小于 0 则设置下边距，并且往底部对齐
        if (bY >= 0) {
            // ALIGN_PARENT_BOTTOM anchors the view to the parent's lower edge, so bottomMargin is
            // the gap above that edge.
            params.bottomMargin = dp2Pix(bY)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        // 宽度不小于 0 则设置宽度，否则包裹内容
        if (w >= 0) {
            // Width and height replace the WRAP_CONTENT given to the constructor only when they
            // are non-negative. w = 0 produces a zero-width view, not a wrapped one.
            params.width = dp2Pix(w)
        }
        // 高度不小于 0 则设置高度，否则包裹内容
        if (h >= 0) {
            params.height = dp2Pix(h)
        }
        // 同时设置控件的布局对象
        textView.setLayoutParams(params)

        // 添加到页面里面
        builder.addCustomView(textView, isFinish, false){
            // The SDK's click listener receives a context and a view, and both are ignored. Only
            // the widget's own no-argument callback runs, and a null callback makes the click do
            // nothing on this side.
            context:Context?, view:View?-> customViewCallback?.invoke()
        }

    }

    /// - param widgetItem 自定义图片控件对象
    /// - param builder 配置对象
    private fun addCustomImageWidgets(
        widgetItem: WidgetItem,
        builder: ShanYanUIConfig.Builder,
        customViewCallback: (() -> Unit)?
    ) {
        // Image widgets read no text fields. The picture is applied as the view background, not
        // set as image content, so it is drawn to fill the bounds set below.
        val context = UTSAndroid.appContext

        // 设置控件在页面里面的位置，偏移值各参数说明：
        // 1. 左边偏移量不小于 0，会对齐父布局的最左侧
        // 2. 上面偏移量不小于 0，会设置上边距
        // 3. 右边偏移量不小于 0，会对齐父布局的最右侧
        // 4. 下面偏移量不小于 0，会对齐父布局的最下面
        // 5. 宽度不小于 0，会设置为具体的宽度值
        // 6. 高度不小于 0，会设置为具体的高度值
        val lX: Number = widgetItem.leftOffsetX ?: -1
        val tY: Number = widgetItem.topOffsetY ?: -1
        val rX: Number = widgetItem.rightOffsetX ?: -1
        val bY: Number = widgetItem.bottomOffsetY ?: -1
        val w: Number = widgetItem.width ?: -1
        val h: Number = widgetItem.height ?: -1
        val bgColorStr: String? = widgetItem.backgroundColor
        val drawableName: String? = widgetItem.backgroundImgPath
        val isFinish: Boolean = widgetItem.isFinish ?: false

        // 创建图片视图
        val imageView = ImageView(context)

        if(bgColorStr!=null){
            // As in the text widget, a resolvable backgroundImgPath set next replaces this colour.
            imageView.setBackgroundColor(toColor(bgColorStr));
        }


        //图片
        val drawable = toDrawable(drawableName)
        if (drawable != null) {
            imageView.setBackground(drawable)
        }


        // 创建布局对象，用于指定控件大小和方向
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        // 居中显示
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)
        // 左边距不小于 0 则设置左边距，并且往左边对齐
        if (lX >= 0) {
            params.leftMargin = dp2Pix(lX)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }

        // 上边距不小于 0 则设置上边距
        if (tY >= 0) {
            params.topMargin = dp2Pix(tY)
        }

        // 右边距不小于 0 则设置右边距，并且往右边对齐
        if (rX >= 0) {
            params.rightMargin = dp2Pix(rX)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

        // 下边距不小于 0 则设置下边距，并且往底部对齐
        if (bY >= 0) {
            params.bottomMargin = dp2Pix(bY)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        // 宽度不小于 0 则设置宽度，否则包裹内容
        if (w >= 0) {
            // Without width or height the ImageView stays WRAP_CONTENT. Because it has no image
            // content, its measured size then comes from the background's minimum size.
            params.width = dp2Pix(w)
        }

        // 高度不小于 0 则设置高度，否则包裹内容
        if (h >= 0) {
            params.height = dp2Pix(h)
        }

        // 同时设置控件的布局对象
        imageView.setLayoutParams(params)

        // 添加到页面里面
          builder.addCustomView(imageView, isFinish, false){
            context:Context?, view:View?-> customViewCallback?.invoke()
        }
    }


    /// - param widgetItem 自定义按钮控件对象
    /// - param builder 配置对象
    private fun addCustomButtonWidgets(
        widgetItem: WidgetItem,
        builder: ShanYanUIConfig.Builder,
        customViewCallback: (() -> Unit)?

    ) {
        val context = UTSAndroid.appContext

        // 设置控件在页面里面的位置，偏移值各参数说明：
        // 1. 左边偏移量不小于 0，会对齐父布局的最左侧
        // 2. 上面偏移量不小于 0，会设置上边距
        // 3. 右边偏移量不小于 0，会对齐父布局的最右侧
        // 4. 下面偏移量不小于 0，会对齐父布局的最下面
        // 5. 宽度不小于 0，会设置为具体的宽度值
        // 6. 高度不小于 0，会设置为具体的高度值
        val lX: Number = widgetItem.leftOffsetX ?: -1
        val tY: Number = widgetItem.topOffsetY ?: -1
        val rX: Number = widgetItem.rightOffsetX ?: -1
        val bY: Number = widgetItem.bottomOffsetY ?: -1
        val w: Number = widgetItem.width ?: -1
        val h: Number = widgetItem.height ?: -1
        // textContent falls back to an empty string here, whereas the text widget passes a null
        // textContent straight to setText.
        val textStr: String = widgetItem.textContent ?: ""
        val textColorStr: String? = widgetItem.textColor
        val textSize: Number = widgetItem.textFont ?: 13
        val bgColorStr: String? = widgetItem.backgroundColor
        val drawableName: String? = widgetItem.backgroundImgPath
        val isFinish: Boolean = widgetItem.isFinish ?: false

        // 创建按钮视图
        val buttonView = Button(context)

        buttonView.setText(textStr);
        // Turns off the automatic upper-casing that button styles can apply, so the text appears
        // in the case given.
        buttonView.setAllCaps(false);

        if(textColorStr!=null){
            buttonView.setTextColor(toColor(textColorStr))
        }
        // textFont defaults to 13, as in the text widget, and is applied in sp.
        buttonView.setTextSize( textSize.toFloat())

        if(bgColorStr!=null){
            buttonView.setBackgroundColor(toColor(bgColorStr))
        }

        //背景图
        val drawable = toDrawable(drawableName)
        if (drawable != null) {
            // The order matches the other widgets: a found drawable replaces the colour set above.
            // Either one also replaces the button's default styled background.
            buttonView.setBackground(drawable)
        }

        // 宽高不小于 0 则使用具体的值，否则包裹内容
        val width: Int = if(w >= 0) dp2Pix(w) else RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Unlike the text and image helpers, the button works out its size before creating the
        // params and passes it to the constructor. The result is the same: the dp value is used
        // when it is >= 0, otherwise WRAP_CONTENT. For example, w = 120 at density 3 gives 360 px.
        val height: Int = if(h >= 0) dp2Pix(h) else RelativeLayout.LayoutParams.WRAP_CONTENT;

        // 创建布局对象，用于指定控件大小和方向
        val params = RelativeLayout.LayoutParams(width, height)

        // 居中显示
        params.addRule(RelativeLayout.CENTER_HORIZONTAL)

        // 左边距不小于 0 则设置左边距，并且往左边对齐
        if (lX >= 0) {
            params.leftMargin = dp2Pix(lX)
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
        }

        // 上边距不小于 0 则设置上边距
        if (tY >= 0) {
            params.topMargin = dp2Pix(tY)
        }

        // 右边距不小于 0 则设置右边距，并且往右边对齐
        if (rX >= 0) {
            params.rightMargin = dp2Pix(rX)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        }

        // 下边距不小于 0 则设置下边距，并且往底部对齐
        if (bY >= 0) {
            params.bottomMargin = dp2Pix(bY)
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }

        // 同时设置控件的布局对象
        buttonView.setLayoutParams(params)

        // 添加到页面里面
        builder.addCustomView(buttonView, isFinish, false) {
            context:Context?, view:View?-> customViewCallback?.invoke()
        }
    }

    // 添加自定义控件
    private fun addCustomWidgets(customWidgetItems: UTSArray<WidgetItem>, builder: ShanYanUIConfig.Builder) {

        // The length check only guards the loop. An empty array adds nothing and leaves the
        // builder unchanged.
        val count = customWidgetItems.length

        if (count > 0) {
            for (widgetItem in customWidgetItems) {
                val widgetType = widgetItem.type
                // The callback is read per item and passed to the matching helper, which attaches
                // it to that widget's click. Views are added to the builder in array order.
                val customViewCallback = widgetItem.callback

                if(isDebugEnable){
                    console.log("自定义控件类型： "+widgetType+" ");
                }



                // A null or unrecognised type fails all three comparisons, so the item is skipped
                // without any log or error.
                if (UI_TYPE_TEXT_VIEW == widgetType) {
                    addCustomTextWidgets(widgetItem, builder, customViewCallback)
                } else if (UI_TYPE_BUTTON == widgetType) {
                    addCustomButtonWidgets(widgetItem, builder, customViewCallback);
                } else if (UI_TYPE_IMG_VIEW == widgetType) {
                    addCustomImageWidgets(widgetItem, builder, customViewCallback)
                }
            }
        }
    }


    /**
     * 根据图片名称设置图片
     * @param drawableName 图片名称
     * @return 图片对象
     */
    private fun toDrawable(drawableName: String?): Drawable? {
        // Only packaged resources are resolved. The name is matched against drawable entries of
        // the app's own package through getIdentifier; it is never opened as a file path. A null
        // context or null name gives null immediately.
        val context = UTSAndroid.appContext
        if (context != null && drawableName != null) {
            if(isDebugEnable){
                console.log("drawableName="+drawableName);
            }

            // 去掉文件扩展名，按资源名查找 drawable
            val resName:String = drawableName.replace(UTSRegExp("\\.[^/.]+$", ""), "");
            val resources = context.resources ?: return null
            // getIdentifier returns 0 when no drawable of that name exists. That case becomes
            // null, so widget helpers skip the image and builder setters receive null.
            val resId = resources.getIdentifier(resName, "drawable", context.packageName)
            if (resId == 0) {
                return null
            }
            return ContextCompat.getDrawable(context, resId)
        } else {
            return null
        }
    }

    /**
     * 转成拉起运营商认证页面的自定义隐私条款实体对象
     * @param privacyItems 自定义隐私条款参数对象
     * @return 自定义隐私条款实体对象
     */
    private fun getMorePrivacy(privacyItems: UTSArray<PrivacyListItem>):UTSArray<ConfigPrivacyBean>{
        // A new array is always returned. It is empty when privacyItems is empty, so
        // setMorePrivacy receives an empty list, never null.
        val configPrivacyArray = UTSArray<ConfigPrivacyBean>()

        val count = privacyItems.length
        if (count > 0) {

            if(isDebugEnable){
                console.log("自定义隐私条款，共 "+ count.toString(10) +" 条");
            }

            for (privacyItem in privacyItems) {

                // Name and url go into the constructor. Colour and the mid string are set only
                // when present, so absent fields keep the bean's own defaults.
                val configPrivacyBean = ConfigPrivacyBean(privacyItem.name,privacyItem.url)
                privacyItem.color?.let {
                    configPrivacyBean.setColor(toColor(it))
                }
                privacyItem.content?.let {
                    configPrivacyBean.setMidStr(it)
                }

                // Beans keep the input order, which is the order in which setMorePrivacy receives
                // them.
                configPrivacyArray.push(configPrivacyBean)
            }
        }

        return configPrivacyArray
    }

    ///初始化前设置是否开启 Debug 调试
    ///@param isDebug 是否在控制台输出日志
    public open fun setDebug(isDebug: Boolean): Unit {
        try {
            // The SDK flag is set first. If that call throws, isDebugEnable is left unchanged, so
            // a rejected setting does not switch module logging on.
            OneKeyLoginManager.getInstance().setDebug(isDebug);
            isDebugEnable = isDebug;
            if(isDebug){
                console.log("setDebug：isDebug="+isDebug.toString());
            }

        } catch (error:Exception) {
            // The exception is logged whatever the debug flag says, and it is not rethrown, so the
            // caller receives no failure signal.
            console.log("setDebug：Exception="+error.toString());
        }
    }

    ///SDK 初始化调试日志接口
    ///@param isAndroidDetailDebug 是否开启打印详细日志
    public open fun setAndroidDetailDebug(isAndroidDetailDebug: Boolean): Unit {
        try {
            // Only the SDK's initialisation logging changes. isDebugEnable is untouched, so module
            // logging still depends on setDebug.
            OneKeyLoginManager.getInstance().setInitDebug(isAndroidDetailDebug);

            if(isAndroidDetailDebug){
                console.log("setDebug：isDebug="+isAndroidDetailDebug.toString());
            }

        } catch (error:Exception) {
            console.log("setDebug：Exception="+error.toString());
        }
    }
    

    ///设置预取号的超时时间
    ///@param time 超时时间
    public open fun setTimeOutForPreLogin(time: Number): Unit {
        try {

            // toInt truncates toward zero, so a timeout of 4.9 reaches the SDK as 4.
            OneKeyLoginManager.getInstance().setTimeOutForPreLogin(time.toInt())
        } catch (error:Exception) {
            console.log("setTimeOutForPreLogin：Exception="+error.toString());
        }
    }

    ///主动关闭授权页接口
    public open fun finishAuthActivity(): Unit {
        try {
            // Closes the SDK's auth page. An Exception from the SDK is logged and not passed on to
            // the caller.
            OneKeyLoginManager.getInstance().finishAuthActivity()
        } catch (error:Exception) {
            console.log("finishAuthActivity：Exception="+error.toString());
        }
    }

    ///清除 SDK 缓存
    public open fun clearScripCache(): Unit {
        try {
            // Passes the application context from UTSAndroid, the same context that initWithAppId
            // gives to init.
            OneKeyLoginManager.getInstance().clearScripCache(UTSAndroid.appContext)

        } catch (error:Exception) {
            console.log("clearScripCache：Exception="+error.toString());
        }
    }


    ///弹出原生 Toast 提示
    ///@param message 提示内容
    public open fun showShanYanNativeToast(message: String): Unit {
        try {
            // Uses the application context, so the toast is not tied to any Activity, and shows it
            // for the short duration.
            Toast.makeText(UTSAndroid.appContext, message, Toast.LENGTH_SHORT).show()
        } catch (error:Exception) {
            console.log("showShanYanNativeToast：Exception="+error.toString());
        }
    }

    ///在 app 启动的时候需要初始化 SDK
    ///@param appId 开发者后台注册的 app id
    ///@param callback 初始化回调
    public open fun initWithAppId(appId: String, callback: (CLResultResponse) -> Unit): Unit {
        try {

            // The surrounding try covers only the init call itself. The listener lambda has no
            // catch of its own, so a result that is not a JSON object makes JSONObject throw from
            // inside the listener.
            OneKeyLoginManager.getInstance().init(UTSAndroid.appContext, appId) {code, result -> 

                if(isDebugEnable){
                    console.log("initListener：code="+code.toString()+"result="+result);
                }

                // optString returns an empty string for missing keys, so message, innerCode text
                // and innerDesc are never null.
                val jsonObject = JSONObject(result)
                // 1022 按成功码 1000 返回
                val resultResponse = CLResultResponse(code = if(code == 1022){
                    1000
                }else{
                    // Only code 1022 is rewritten, to 1000; every other code passes through. For
                    // example, 1022 is reported as 1000 while 1023 stays 1023. The result field is
                    // always null for init.
                    code.toInt()
                }, message = jsonObject.optString("message"),innerCode = UTSNumber.from( jsonObject.optString("innerCode")), innerDesc = jsonObject.optString("innerDesc"),result = null)
                callback.invoke(resultResponse);
            }

        } catch (error:Exception) {
            console.log("initWithAppId：Exception="+error.toString());
        }
    }

    ///初始化接口，用于获取运营商信息.无 UI 视图
    public open fun getPhoneInfo(callback: (CLResultResponse) -> Unit): Unit {
        try {
            // Parsing follows init: code 1022 is remapped to 1000. The three ResultData fields
            // come from the telecom, protocolName and protocolUrl keys, and each is an empty
            // string when its key is absent.
            OneKeyLoginManager.getInstance().getPhoneInfo {code, result ->
                if(isDebugEnable){
                    console.log("getInfoListener：code="+code.toString()+"result="+result);
                }

                val jsonObject = JSONObject(result)


                // The value under the JSON key telecom is stored in the operator field, so callers
                // read it as operator.
                val resultData = ResultData(operator = jsonObject.optString("telecom"), protocolName = jsonObject.optString("protocolName"), protocolUrl = jsonObject.optString("protocolUrl"))

                // 1022 按成功码 1000 返回
                val resultResponse = CLResultResponse(code = if(code == 1022){
                        1000
                    }else{
                        code.toInt()
                    }, message = jsonObject.optString("message"),innerCode = UTSNumber.from( jsonObject.optString("innerCode")), innerDesc = jsonObject.optString("innerDesc"), result = resultData)

                callback.invoke(resultResponse)


            }


        } catch (error:Exception) {

            // As in the other entry points, an Exception raised while registering the listener is
            // logged and no callback is made.
            console.log("getPhoneInfo：Exception="+error.toString());
        }
    }


    ///快速登录接口，用于获取闪验 token
    ///@param configure UI配置
    ///@param openLoginAuthCallback 拉起授权页回调
    ///@param oneKeyLoginCallback 一键登录回调
    public open fun quickAuthLoginWithConfigure(configure: ShanYanUIConfigure,openLoginAuthCallback: (CLResultResponse) -> Unit,oneKeyLoginCallback: (CLResultResponse) -> Unit): Unit {

        // Builds the portrait config first, then the landscape one, registers both with
        // setAuthThemeConfig and only then opens the auth page. Any Exception on the way, for
        // example from a bad colour string, is logged and leaves the page unopened, and neither
        // callback fires.
        try {

            // Every section is read through safe calls. Any missing section falls back to the
            // literal default written next to each setter.
            val verticalConfig = configure.androidConfig?.verticalConfig

            // Portrait values come only from verticalConfig. Nothing falls back to
            // horizontalConfig, except the finishLoginPage choice near the end.
            val baseUIConfig = verticalConfig?.baseUIConfig
            val widgetsConfig = verticalConfig?.widgetsConfig

            val statusBarConfig = baseUIConfig?.statusBarConfig

            val systemNavBarConfig = baseUIConfig?.systemNavBarConfig
            val navBarConfig = baseUIConfig?.navBarConfig
            val logoConfig = baseUIConfig?.logoConfig
            val numberConfig = baseUIConfig?.numberConfig
            val sloganConfig = baseUIConfig?.sloganConfig
            // Kept as a value because it is read again after both builders are built, when
            // finishLoginPage is chosen.
            val loginButtonConfig = baseUIConfig?.loginButtonConfig
            val privacyConfig = baseUIConfig?.privacyConfig

            ///弹窗模式配置对象
            val dialogThemeConfig = baseUIConfig?.dialogThemeConfig

            ///自定义隐私协议条款属性列表
            val morePrivacy:UTSArray<PrivacyListItem> = privacyConfig?.morePrivacy ?: UTSArray<PrivacyListItem>()

            // The extra privacy items are converted before the builder exists. A bad colour in any
            // item therefore ends the method before any builder call is made.
            val morePrivacyArr: UTSArray<ConfigPrivacyBean> = getMorePrivacy(morePrivacy)

            val horizontalConfig = configure.androidConfig?.horizontalConfig
            val horizontalBaseUIConfig = horizontalConfig?.baseUIConfig
            // Landscape custom widgets are independent of widgetsConfig, so a widget must be
            // declared in both sections to appear in both orientations.
            val horizontalWidgetsConfig = horizontalConfig?.widgetsConfig

            // 设置授权页面具体属性（竖屏）
            var builder = ShanYanUIConfig.Builder()

            // 是否屏蔽授权页面的截屏功能
            builder.setAuthFlagSecureEnable(baseUIConfig?.authFlagSecure ?: false)
            // 是否屏蔽隐私界面的截屏功能
            builder.setPrivacyFlagSecureEnable(baseUIConfig?.privacyFlagSecure ?: false)

            // 授权页面背景图片路径
            builder.setAuthBGImgPath(toDrawable(baseUIConfig?.authBGImgPath))
            // 设置授权页面GIF背景图片路径
            builder.setAuthBgGifPath(baseUIConfig?.authBgGifPath)
            // 设置授权页面视频背景路径
            builder.setAuthBgVideoPath(baseUIConfig?.authBgVideoPath)
            // 是否预留出状态栏，默认为true
            builder.setFitsSystemWindows(baseUIConfig?.isFitsSystemWindows ?: true)
            // 界面字体大小是否使用 dp 单位，默认否
            builder.setTextSizeIsdp(baseUIConfig?.textSizeIsdp ?: false)
            // 界面是否按照屏幕自适应方式切换唤起尺寸
            builder.setViewPortEnabled(baseUIConfig?.isViewPortEnabled ?: false)

            // 授权页面状态栏的颜色
            builder.setStatusBarColor(toColor(statusBarConfig?.statusBarColor))
            // 协议页面状态栏颜色
            builder.setPrivacyStatusBarColor(toColor(statusBarConfig?.privacyStatusBarColor))
            builder.setLightColor(statusBarConfig?.isLightColor ?: false) ///分别设置授权页与隐私页状态栏的背景颜色在深色还是浅色。授权页与隐私页需要独立设置。
            builder.setPrivacyLightColor(statusBarConfig?.isPrivacyLightColor ?: false)
            builder.setStatusBarHidden(statusBarConfig?.isStatusBarHidden ?: false) ///隐藏或显示授权页系统状态栏，隐私页需要独立设置。
            builder.setPrivacyStatusBarHidden(statusBarConfig?.isPrivacyStatusBarHidden ?: false)
            builder.setVirtualKeyTransparent(systemNavBarConfig?.isVirtualKeyTransparent ?: false) ///授权页虚拟键是否透明
            builder.setPrivacyVirtualKeyTransparent(systemNavBarConfig?.isPrivacyVirtualKeyTransparent ?: false) ///隐私页虚拟键是否透明
            builder.setFullScreen(systemNavBarConfig?.isFullScreen ?: false) ///授权页全屏设置，隐私页需要独立设置。默认非全屏
            builder.setPrivacyFullScreen(systemNavBarConfig?.isPrivacyFullScreen ?: false)
            // Back-key availability defaults to false when the system nav bar section or its field
            // is missing.
            builder.setBackPressedAvailable(systemNavBarConfig?.isBackPressedAvailable ?: false)

            // 设置授权页面导航栏颜色;
            builder.setNavColor(toColor(navBarConfig?.navColor))
            // 设置授权页面导航栏标题
            builder.setNavText(navBarConfig?.navText);
            // 设置授权页面导航栏标题颜色
            builder.setNavTextColor(toColor(navBarConfig?.navTextColor))
            // 设置授权页面导航栏标题大小
            builder.setNavTextSize(navBarConfig?.navTextSize?.toInt() ?: 13);
            // Title boldness, nav transparency and nav hiding are each passed straight through,
            // with false when absent.
            builder.setNavTextBold(navBarConfig?.isNavTextBold ?: false)
            builder.setAuthNavTransparent(navBarConfig?.authNavTransparent ?: false)
            builder.setAuthNavHidden(navBarConfig?.authNavHidden ?: false)
            ///隐藏授权页返回按钮，隐私页需要独立设置。
            builder.setNavReturnImgHidden(navBarConfig?.navReturnImgHidden ?: false)
            // 设置授权页面导航栏左边返回按钮图片  ;
            builder.setNavReturnImgPath(toDrawable(navBarConfig?.navReturnImgPath))
            // @设置授权页导航栏返回按钮宽度**/
            builder.setNavReturnBtnWidth(navBarConfig?.returnBtnWidth?.toInt() ?: 25)
            // @设置授权页导航栏返回按钮高度**/
            builder.setNavReturnBtnHeight(navBarConfig?.returnBtnHeight?.toInt() ?: 25)
            // @设置授权页导航栏返回按钮位于X方向的偏移量**/
            builder.setNavReturnBtnOffsetX(navBarConfig?.navReturnBtnOffsetX?.toInt() ?: 10)
            // 设置授权页导航栏返回按钮位于Y方向的偏移量**/
            builder.setNavReturnBtnOffsetY(navBarConfig?.navReturnBtnOffsetY?.toInt() ?: -1)
            // @设置授权页导航栏返回按钮位于右边的偏移量**/
            builder.setNavReturnBtnOffsetRightX(navBarConfig?.navReturnBtnOffsetRightX?.toInt() ?: -1)

            // @设置授权页LOGO图标位于控制器View顶部的偏移量**/
            builder.setLogoOffsetY(logoConfig?.logoOffsetY?.toInt() ?: -1)
            // @设置授权页logo图标位于控制器View底部的偏移量**/
            builder.setLogoOffsetBottomY(logoConfig?.logoOffsetBottomY?.toInt() ?: -1)
            // @设置LOGO图标位于控制器View中间的偏移量**/
            builder.setLogoOffsetX(logoConfig?.logoOffsetX?.toInt() ?: -1)
            // 设置授权页logo图标的宽度**/
            builder.setLogoWidth(logoConfig?.logoWidth?.toInt() ?: -1)
            // 设置授权页logo图标的高度**/
            builder.setLogoHeight(logoConfig?.logoHeight?.toInt() ?: -1)
            // 设置是否隐藏 logo 图标，隐私页需要独立设置。**/
            builder.setLogoHidden(logoConfig?.logoHidden ?: false)
            // 设置授权页面logo图标图片路径**/
            builder.setLogoImgPath(
                toDrawable(logoConfig?.logoImgPath)
            )

            // 设置授权页号码栏高度**/
            builder.setNumFieldHeight(numberConfig?.numFieldHeight?.toInt() ?: -1)
            // 设置授权页号码栏宽度**/
            builder.setNumFieldWidth(numberConfig?.numFieldWidth?.toInt() ?: -1)
            // 设置授权页号码栏字体颜色
            builder.setNumberColor(toColor(numberConfig?.numberColor))
            // 设置授权页号码栏字体加粗
            builder.setNumberBold(numberConfig?.isNumberBold ?: false)
            // 设置授权页号码栏位于控制器View顶部的偏移量**/
            builder.setNumFieldOffsetY(numberConfig?.numFieldOffsetY?.toInt() ?: 140)
            // 设置授权页号码栏位于控制器View底部的偏移量**/
            builder.setNumFieldOffsetBottomY(numberConfig?.numFieldOffsetBottomY?.toInt() ?: -1)
            // @设置授权页号码栏位于控制器View中间的偏移量
            builder.setNumFieldOffsetX(numberConfig?.numFieldOffsetX?.toInt() ?: -1)
            // 设置授权页号码栏字体大小
            builder.setNumberSize(numberConfig?.numberSize?.toInt() ?: 18)
            // 设置授权页slogan标语文字位于控制器View顶部的偏移量
            builder.setSloganOffsetY(sloganConfig?.sloganOffsetY?.toInt() ?: 195)
            // 设置授权页slogan标语文字位于控制器View底部的偏移量
            builder.setSloganOffsetBottomY(sloganConfig?.sloganOffsetBottomY?.toInt() ?: -1)
            // 设置授权页slogan标语文字位于控制器View中间的偏移量
            builder.setSloganOffsetX(sloganConfig?.sloganOffsetX?.toInt() ?: -1)

            // 设置授权页slogan标语文字颜色
            builder.setSloganTextColor(toColor(sloganConfig?.sloganTextColor))
            // 设置授权页slogan标语文字字体加粗
            builder.setSloganTextBold(sloganConfig?.isSloganTextBold ?: false)
            //  设置授权页slogan标语文字字体大小**/
            builder.setSloganTextSize(sloganConfig?.sloganTextSize?.toInt() ?: 13)
            // 设置是否隐藏 slogan **/
            builder.setSloganHidden(sloganConfig?.sloganHidden ?: false)


            // 设置授权页登录按钮文字大小**/
            builder.setLogBtnTextSize(loginButtonConfig?.logBtnTextSize?.toInt() ?: 15)
            // 设置授权页登录按钮的文字
            builder.setLogBtnText(loginButtonConfig?.logBtnText)
            // 设置登录按钮文字颜色**/
            builder.setLogBtnTextColor(toColor(loginButtonConfig?.logBtnTextColor ?: "#ffffff"))
            // 设置授权页登录按钮背景颜色**/
            builder.setLogBtnBackgroundColor(toColor(loginButtonConfig?.logBtnBackgroundColor ?: "#2076f6"))
            // 设置授权页登录按钮背景图片
            builder.setLogBtnImgPath(toDrawable(loginButtonConfig?.logBtnBackgroundPath))
            // 设置授权页登录按钮的宽度**/
            builder.setLogBtnWidth(loginButtonConfig?.logBtnWidth?.toInt() ?: -1)
            // 设置授权页登录按钮的高度**/
            builder.setLogBtnHeight(loginButtonConfig?.logBtnHeight?.toInt() ?: -1)
            // 设置授权页登录按钮文字加粗
            builder.setLogBtnTextBold(loginButtonConfig?.isLogBtnTextBold ?: false)
            // 设置授权页登录按钮位于控制器View顶部的偏移量**/
            builder.setLogBtnOffsetY(loginButtonConfig?.logBtnOffsetY?.toInt() ?: 220)
            // 设置授权页登录按钮位于控制器View底部的偏移量**/
            builder.setLogBtnOffsetBottomY(loginButtonConfig?.logBtnOffsetBottomY?.toInt() ?: -1)
            // @设置授权页登录按钮位于控制器View中间的的偏移量**/
            builder.setLogBtnOffsetX(loginButtonConfig?.logBtnOffsetX?.toInt() ?: -1)


            ///设置隐私栏宽度**/
            builder.setPrivacyWidth(privacyConfig?.privacyWidth?.toInt() ?: -1)

            //**隐私勾选状态 ; true 已选中; false 未选中; 默认未选中  **/
            builder.setPrivacyState(privacyConfig?.privacyState ?: false)
            //设置隐私条款字体大小
            builder.setPrivacyTextSize(privacyConfig?.privacyTextSize?.toInt() ?: 13)
            // 设置checkBox未选中时图片
            builder.setUncheckedImgPath(toDrawable(privacyConfig?.uncheckedImgPath))
            // 设置checkBox选中时图片
            builder.setCheckedImgPath( toDrawable(privacyConfig?.checkedImgPath))
            // 设置 checkBox 是否隐藏
            builder.setCheckBoxHidden(privacyConfig?.checkBoxHidden ?: false)

            // Checkbox width and height default to 13 each, and the margins on the next line to 10
            // on every side. Each field falls back on its own, so giving only checkboxWidth = 20
            // yields a 20 x 13 box.
            builder.setCheckBoxWH(privacyConfig?.checkboxWidth?.toInt() ?: 13,privacyConfig?.checkboxHeight?.toInt() ?: 13)
            builder.setCheckBoxMargin(privacyConfig?.checkboxMarginLeft?.toInt() ?: 10,privacyConfig?.checkboxMarginTop?.toInt() ?: 10,privacyConfig?.checkboxMarginRigth?.toInt() ?: 10,privacyConfig?.checkboxMarginBottom?.toInt() ?: 10)

            // Both checkbox offsets default to -1, like most offsets and sizes in this method.
            builder.setcheckBoxOffsetXY(privacyConfig?.checkboxOffsetX?.toInt() ?: -1,privacyConfig?.checkboxOffsetY?.toInt() ?: -1)

            ///设置隐私栏位于控制器View顶部的偏移量**/
            builder.setPrivacyOffsetY(privacyConfig?.privacyOffsetY?.toInt() ?: -1)
            ///设置隐私栏位于控制器View底部的偏移量**/
            builder.setPrivacyOffsetBottomY(privacyConfig?.privacyOffsetBottomY?.toInt() ?: 30)
            ///设置隐私栏位于控制器View中间的的偏移量**/
            builder.setPrivacyOffsetX(privacyConfig?.privacyOffsetX?.toInt() ?: 15)
            //设置隐私条款字体加粗
            builder.setPrivacyTextBold(privacyConfig?.isPrivacyTextBold ?: false)

            ///隐私条款是否向左侧偏移
            builder.setPrivacyOffsetGravityLeft(privacyConfig?.privacyOffsetGravityLeft ?: false)
            ///隐私条款整体部分是否居中对齐
            builder.setPrivacyGravityHorizontalCenter(privacyConfig?.privacyGravityHorizontalCenter ?: false)

            var operatorPrivacyAtLast = privacyConfig?.operatorPrivacyAtLast ?: false
            builder.setOperatorPrivacyAtLast(operatorPrivacyAtLast)

            // privacyActivityEnabled defaults to true here but to false in the landscape builder.
            // Omitting it therefore gives the two orientations different values.
            builder.setPrivacyActivityEnabled(privacyConfig?.privacyActivityEnabled ?: true)
            builder.setPrivacyNameUnderline(privacyConfig?.privacyNameUnderline ?: false)
            // 设置隐私条款 CheckBox 是否隐藏 Toast**/
            builder.setCheckBoxTipDisable(privacyConfig?.privacyToastHidden ?: false)
            // The base and name colours fall back to #222222 and #0085d0 before toColor, so unlike
            // most colour setters here they never receive transparent 0.
            builder.setAppPrivacyColor(toColor(privacyConfig?.privacyBaseColor ?: "#222222"),toColor(privacyConfig?.privacyNameColor ?: "#0085d0"))

            // A missing spacing value becomes -1f, for both the added and the multiplied spacing.
            // A given value is converted with toFloat, so textLineSpacingMult = 1.2 passes 1.2f.
            builder.setPrivacyTextLineSpacing((privacyConfig?.textLineSpacingAdd ?: -1).toFloat(),(privacyConfig?.textLineSpacingMult ?: -1).toFloat())
            builder.setPrivacySmhHidden(privacyConfig?.privacySmhHidden ?: false)
            // toastText may be null and is passed through as it is.
            builder.setPrivacyCustomToastText(privacyConfig?.toastText)

            var privacyTextHead = privacyConfig?.privacyText?.privacyTextHead ?: ""
            var privacyTextFirst = privacyConfig?.privacyText?.privacyTextFirst ?: ""
            var privacyTextEnd = privacyConfig?.privacyText?.privacyTextEnd ?: ""
            // Only head, first and end come from the config. The two middle slots are always empty
            // strings, and further named items reach the builder separately through
            // setMorePrivacy.
            builder.setPrivacyText(privacyTextHead, privacyTextFirst, "", "", privacyTextEnd)
            builder.setMorePrivacy(morePrivacyArr)


            ///是否以弹窗方式拉起授权页
            var isDialogTheme = dialogThemeConfig?.isDialogTheme ?: false
            // Dialog size and offsets are truncated with toInt and default to -1. setDialogTheme
            // applies them below in one call, together with the theme and bottom flags.
            var dialogWidth = dialogThemeConfig?.dialogWidth?.toInt() ?: -1
            var dialogHeight = dialogThemeConfig?.dialogHeight?.toInt() ?: -1
            var dialogOffsetX = dialogThemeConfig?.dialogOffsetX?.toInt() ?: -1
            var dialogOffsetY = dialogThemeConfig?.dialogOffsetY?.toInt() ?: -1
            ///弹窗模式背景遮罩层的透明度
            var dialogDimAmount = dialogThemeConfig?.dialogDimAmount ?: -1.0

            ///弹窗是否位于底部展示
            var isDialogBottom = dialogThemeConfig?.isDialogBottom ?: false
            

            builder.setDialogTheme(isDialogTheme, dialogWidth, dialogHeight, dialogOffsetX, dialogOffsetY, isDialogBottom);
            // dialogDimAmount keeps its Number type until this call, so a missing value arrives as
            // -1.0 converted to -1f, the same as in the landscape path.
            builder.setDialogDimAmount(dialogDimAmount.toFloat())
            // 添加自定义控件
            addCustomWidgets(widgetsConfig ?: UTSArray<WidgetItem>(), builder)

            // The portrait custom widgets are added to the builder just before build(), so they
            // are part of portraitConfig.
            var portraitConfig = builder.build()


            /// --- 横屏
            var builderLandscape = ShanYanUIConfig.Builder()
            // The landscape builder repeats the portrait sequence field by field from
            // horizontalBaseUIConfig, and a missing horizontal section does not inherit portrait
            // values. Three fallbacks differ from portrait: isFitsSystemWindows is false instead
            // of true, navReturnBtnOffsetX is -1 instead of 10, and privacyActivityEnabled is
            // false instead of true.
            builderLandscape.setAuthFlagSecureEnable(horizontalBaseUIConfig?.authFlagSecure ?: false)

            builderLandscape.setPrivacyFlagSecureEnable(horizontalBaseUIConfig?.privacyFlagSecure ?: false)

            builderLandscape.setAuthBGImgPath(toDrawable(horizontalBaseUIConfig?.authBGImgPath))
            builderLandscape.setAuthBgGifPath(horizontalBaseUIConfig?.authBgGifPath) // 设置授权页面GIF背景图路径
            builderLandscape.setAuthBgVideoPath(horizontalBaseUIConfig?.authBgVideoPath) //设置授权页视频背景路径



            // The fallback here is false, while the portrait builder uses true.
            builderLandscape.setFitsSystemWindows(horizontalBaseUIConfig?.isFitsSystemWindows ?: false) // 是否预留出状态栏
            builderLandscape.setTextSizeIsdp(horizontalBaseUIConfig?.textSizeIsdp ?: false) // 界面字体大小是否使用 dp 单位，默认否
            builderLandscape.setViewPortEnabled(horizontalBaseUIConfig?.isViewPortEnabled ?: false) // 界面是否按照屏幕自适应方式切换唤起尺寸


            val horizontalStatusBarConfig = horizontalBaseUIConfig?.statusBarConfig

            builderLandscape.setStatusBarColor(toColor(horizontalStatusBarConfig?.statusBarColor)) // 授权页状态栏的颜色
            builderLandscape.setPrivacyStatusBarColor(toColor(horizontalStatusBarConfig?.privacyStatusBarColor)) // 协议页面状态栏颜色
            builderLandscape.setLightColor(horizontalStatusBarConfig?.isLightColor ?: false) ///分别设置授权页与隐私页状态栏的背景颜色在深色还是浅色。授权页与隐私页需要独立设置。
            builderLandscape.setPrivacyLightColor(horizontalStatusBarConfig?.isPrivacyLightColor ?: false)
            builderLandscape.setStatusBarHidden(horizontalStatusBarConfig?.isStatusBarHidden ?: false) ///隐藏或显示授权页系统状态栏，隐私页需要独立设置。
            builderLandscape.setPrivacyStatusBarHidden(horizontalStatusBarConfig?.isPrivacyStatusBarHidden ?: false)


            ///系统导航栏配置对象
            val horizontalSystemNavBarConfig = horizontalBaseUIConfig?.systemNavBarConfig

            builderLandscape.setVirtualKeyTransparent(horizontalSystemNavBarConfig?.isVirtualKeyTransparent ?: false) ///授权页虚拟键是否透明
            builderLandscape.setPrivacyVirtualKeyTransparent(horizontalSystemNavBarConfig?.isPrivacyVirtualKeyTransparent ?: false) ///隐私页虚拟键是否透明
            builderLandscape.setFullScreen(horizontalSystemNavBarConfig?.isFullScreen ?: false) ///授权页全屏设置，隐私页需要独立设置。默认非全屏
            builderLandscape.setPrivacyFullScreen(horizontalSystemNavBarConfig?.isPrivacyFullScreen ?: false)
            builderLandscape.setBackPressedAvailable(horizontalSystemNavBarConfig?.isBackPressedAvailable ?: false)


            ///导航栏配置对象
            val horizontalNavBarConfig = horizontalBaseUIConfig?.navBarConfig

            builderLandscape.setNavColor(toColor(horizontalNavBarConfig?.navColor)) // 设置授权页面导航栏颜色
            builderLandscape.setNavText(horizontalNavBarConfig?.navText) // 设置授权页面导航栏标题
            builderLandscape.setNavTextColor(toColor(horizontalNavBarConfig?.navTextColor)) // 设置授权页面导航栏标题颜色
            // The nav title size defaults to 13, and the return button size below defaults to 25 x
            // 25, matching portrait.
            builderLandscape.setNavTextSize(horizontalNavBarConfig?.navTextSize?.toInt() ?: 13)

            builderLandscape.setNavTextBold(horizontalNavBarConfig?.isNavTextBold ?: false)
            builderLandscape.setAuthNavTransparent(horizontalNavBarConfig?.authNavTransparent ?: false)

            ///授权页导航栏是否隐藏
            builderLandscape.setAuthNavHidden(horizontalNavBarConfig?.authNavHidden ?: false)

            ///隐藏授权页返回按钮，隐私页需要独立设置。
            builderLandscape.setNavReturnImgHidden(horizontalNavBarConfig?.navReturnImgHidden ?: false)

            // 设置授权页面导航栏左边返回按钮图片  ;
            builderLandscape.setNavReturnImgPath(toDrawable(horizontalNavBarConfig?.navReturnImgPath))

            // 设置授权页导航栏返回按钮宽度**/
            builderLandscape.setNavReturnBtnWidth(horizontalNavBarConfig?.returnBtnWidth?.toInt() ?: 25) 
            // 设置授权页导航栏返回按钮高度**/
            builderLandscape.setNavReturnBtnHeight(horizontalNavBarConfig?.returnBtnHeight?.toInt() ?: 25)
            ///设置授权页返回按钮位于X方向的偏移量**/
            builderLandscape.setNavReturnBtnOffsetX(horizontalNavBarConfig?.navReturnBtnOffsetX?.toInt() ?: -1)
            ///设置授权页返回按钮位于Y方向的偏移量**/
            builderLandscape.setNavReturnBtnOffsetY(horizontalNavBarConfig?.navReturnBtnOffsetY?.toInt() ?: -1)
            /// 设置授权页导航栏返回按钮位于右边的偏移量**/
            builderLandscape.setNavReturnBtnOffsetRightX(horizontalNavBarConfig?.navReturnBtnOffsetRightX?.toInt() ?: -1)


            ///授权页Logo配置对象
            val horizontalLogoConfig = horizontalBaseUIConfig?.logoConfig
            builderLandscape.setLogoOffsetY(horizontalLogoConfig?.logoOffsetY?.toInt() ?: -1) // @设置授权页LOGO图标位于控制器View顶部的偏移量**/
            builderLandscape.setLogoOffsetBottomY(horizontalLogoConfig?.logoOffsetBottomY?.toInt() ?: -1) // @设置授权页logo图标位于控制器View底部的偏移量**/
            builderLandscape.setLogoOffsetX(horizontalLogoConfig?.logoOffsetX?.toInt() ?: -1) // @设置LOGO图标位于控制器View中间的偏移量**/
            builderLandscape.setLogoWidth(horizontalLogoConfig?.logoWidth?.toInt() ?: -1) // 设置授权页logo图标的宽度**/
            builderLandscape.setLogoHeight(horizontalLogoConfig?.logoHeight?.toInt() ?: -1) // 设置授权页logo图标的高度**/
            builderLandscape.setLogoHidden(horizontalLogoConfig?.logoHidden ?: false) // 设置是否隐藏 logo 图标，隐私页需要独立设置。**/
            builderLandscape.setLogoImgPath(toDrawable(horizontalLogoConfig?.logoImgPath)) // 设置授权页面logo图标图片路径**/

         
            ///授权页号码配置对象
            val horizontalNumberConfig = horizontalBaseUIConfig?.numberConfig

            // @设置授权页号码栏高度**/
            builderLandscape.setNumFieldHeight(horizontalNumberConfig?.numFieldHeight?.toInt() ?: -1)

            // @设置授权页号码栏宽度**/
            builderLandscape.setNumFieldWidth(horizontalNumberConfig?.numFieldWidth?.toInt() ?: -1)
            // 设置授权页号码栏字体颜色
            builderLandscape.setNumberColor(toColor(horizontalNumberConfig?.numberColor))
            // 设置授权页号码栏字体加粗
            builderLandscape.setNumberBold(horizontalNumberConfig?.isNumberBold ?: false)
            // 设置授权页号码栏位于控制器View顶部的偏移量**/
            builderLandscape.setNumFieldOffsetY(horizontalNumberConfig?.numFieldOffsetY?.toInt() ?: 140)
            // 设置授权页号码栏位于控制器View底部的偏移量**/
            builderLandscape.setNumFieldOffsetBottomY(horizontalNumberConfig?.numFieldOffsetBottomY?.toInt() ?: -1)

            // @设置授权页号码栏位于控制器View中间的偏移量**/
            builderLandscape.setNumFieldOffsetX(horizontalNumberConfig?.numFieldOffsetX?.toInt() ?: -1)

            // @设置授权页号码栏字体大小**/
            builderLandscape.setNumberSize(horizontalNumberConfig?.numberSize?.toInt() ?: 18)


            ///授权页Slogan配置对象
            val horizontalSloganConfig = horizontalBaseUIConfig?.sloganConfig
            // The slogan top offset defaults to 195, and the number field offset above defaults to
            // 140, the same fallbacks as portrait.
            builderLandscape.setSloganOffsetY(horizontalSloganConfig?.sloganOffsetY?.toInt() ?: 195) // @设置授权页slogan标语文字位于控制器View顶部的偏移量**/
            builderLandscape.setSloganOffsetBottomY(horizontalSloganConfig?.sloganOffsetBottomY?.toInt() ?: -1) // @设置授权页slogan标语文字位于控制器View底部的偏移量**/
            builderLandscape.setSloganOffsetX(horizontalSloganConfig?.sloganOffsetX?.toInt() ?: -1) // @设置授权页slogan标语文字位于控制器View中间的偏移量**/

            builderLandscape.setSloganTextColor(toColor(horizontalSloganConfig?.sloganTextColor)) // 设置授权页slogan标语文字颜色
            builderLandscape.setSloganTextBold(horizontalSloganConfig?.isSloganTextBold ?: false) // 设置授权页slogan标语文字字体加粗
            builderLandscape.setSloganTextSize(horizontalSloganConfig?.sloganTextSize?.toInt() ?: 13) // @设置授权页slogan标语文字字体大小**/
            builderLandscape.setSloganHidden(horizontalSloganConfig?.sloganHidden ?: false) // @设置是否隐藏 slogan **/


            ///授权页登录按钮配置对象
            val horizontalLoginButtonConfig = horizontalBaseUIConfig?.loginButtonConfig

            // @设置授权页登录按钮文字大小**/
            builderLandscape.setLogBtnTextSize(horizontalLoginButtonConfig?.logBtnTextSize?.toInt() ?: 15)
            // @设置授权页登录按钮的文字
            builderLandscape.setLogBtnText(horizontalLoginButtonConfig?.logBtnText)

            // @设置登录按钮文字颜色**/
            builderLandscape.setLogBtnTextColor(toColor(horizontalLoginButtonConfig?.logBtnTextColor ?: "#ffffff"))
            // @设置授权页登录按钮背景颜色**/
            builderLandscape.setLogBtnBackgroundColor(toColor(horizontalLoginButtonConfig?.logBtnBackgroundColor ?: "#2076f6"))
            // 设置授权页登录按钮背景图片
            builderLandscape.setLogBtnImgPath(toDrawable(horizontalLoginButtonConfig?.logBtnBackgroundPath))


            builderLandscape.setLogBtnWidth(horizontalLoginButtonConfig?.logBtnWidth?.toInt() ?: -1) // @设置授权页登录按钮的宽度**/
            builderLandscape.setLogBtnHeight(horizontalLoginButtonConfig?.logBtnHeight?.toInt() ?: -1) // @设置授权页登录按钮的高度**/

            builderLandscape.setLogBtnTextBold(horizontalLoginButtonConfig?.isLogBtnTextBold ?: false)

            // The login button top offset defaults to 220, as in portrait. Its text and background
            // colours above fall back to #ffffff and #2076f6 before toColor.
            builderLandscape.setLogBtnOffsetY(horizontalLoginButtonConfig?.logBtnOffsetY?.toInt() ?: 220) // @设置授权页登录按钮位于控制器View顶部的偏移量**/
            builderLandscape.setLogBtnOffsetBottomY(horizontalLoginButtonConfig?.logBtnOffsetBottomY?.toInt() ?: -1) // @设置授权页登录按钮位于控制器View底部的偏移量**/
            builderLandscape.setLogBtnOffsetX(horizontalLoginButtonConfig?.logBtnOffsetX?.toInt() ?: -1) // @设置授权页登录按钮位于控制器View中间的的偏移量**/


          
            ///授权页协议配置对象
            val horizontalPrivacyConfig = horizontalBaseUIConfig?.privacyConfig
            builderLandscape.setPrivacyWidth(horizontalPrivacyConfig?.privacyWidth?.toInt() ?: -1) ///设置隐私栏宽度**/
            builderLandscape.setPrivacyState(horizontalPrivacyConfig?.privacyState ?: false) //**隐私勾选状态 ; true 已选中; false 未选中; 默认未选中  **/
            builderLandscape.setPrivacyTextSize(horizontalPrivacyConfig?.privacyTextSize?.toInt() ?: 13) //设置隐私条款字体大小
            builderLandscape.setUncheckedImgPath(toDrawable(horizontalPrivacyConfig?.uncheckedImgPath)) // 设置checkBox未选中时图片


            builderLandscape.setCheckedImgPath(toDrawable(horizontalPrivacyConfig?.checkedImgPath)) // 设置checkBox选中时图片

            builderLandscape.setCheckBoxHidden(horizontalPrivacyConfig?.checkBoxHidden ?: false) // 设置 checkBox 是否隐藏



            ///设置checkbox宽高
            builderLandscape.setCheckBoxWH(horizontalPrivacyConfig?.checkboxWidth?.toInt() ?: 13,horizontalPrivacyConfig?.checkboxHeight?.toInt() ?: 13)
            ///设置选择框的外边距
            builderLandscape.setCheckBoxMargin(horizontalPrivacyConfig?.checkboxMarginLeft?.toInt() ?: 10,horizontalPrivacyConfig?.checkboxMarginTop?.toInt() ?: 10,horizontalPrivacyConfig?.checkboxMarginRigth?.toInt() ?: 10,horizontalPrivacyConfig?.checkboxMarginBottom?.toInt() ?: 10)

            // The checkbox size, margins and offsets fall back to 13, 10 and -1, exactly as in
            // portrait.
            builderLandscape.setcheckBoxOffsetXY(horizontalPrivacyConfig?.checkboxOffsetX?.toInt() ?: -1,horizontalPrivacyConfig?.checkboxOffsetY?.toInt() ?: -1)

            builderLandscape.setPrivacyOffsetY(horizontalPrivacyConfig?.privacyOffsetY?.toInt() ?: -1) ///设置隐私栏位于控制器View顶部的偏移量**/
            builderLandscape.setPrivacyOffsetBottomY(horizontalPrivacyConfig?.privacyOffsetBottomY?.toInt() ?: 30) ///设置隐私栏位于控制器View底部的偏移量**/
            builderLandscape.setPrivacyOffsetX(horizontalPrivacyConfig?.privacyOffsetX?.toInt() ?: 15) ///设置隐私栏位于控制器View中间的的偏移量**/

            builderLandscape.setPrivacyTextBold(horizontalPrivacyConfig?.isPrivacyTextBold ?: false) //设置隐私条款字体加粗
            builderLandscape.setPrivacyOffsetGravityLeft(horizontalPrivacyConfig?.privacyOffsetGravityLeft ?: false)
            builderLandscape.setPrivacyGravityHorizontalCenter(horizontalPrivacyConfig?.privacyGravityHorizontalCenter ?: false)


            builderLandscape.setOperatorPrivacyAtLast(horizontalPrivacyConfig?.operatorPrivacyAtLast ?: false)
            // This falls back to false, whereas the portrait builder falls back to true for the
            // same field.
            builderLandscape.setPrivacyActivityEnabled(horizontalPrivacyConfig?.privacyActivityEnabled ?: false)
            builderLandscape.setPrivacyNameUnderline(horizontalPrivacyConfig?.privacyNameUnderline ?: false)
            builderLandscape.setCheckBoxTipDisable(horizontalPrivacyConfig?.privacyToastHidden ?: false)
            builderLandscape.setAppPrivacyColor(toColor(horizontalPrivacyConfig?.privacyBaseColor ?: "#222222"),toColor(horizontalPrivacyConfig?.privacyNameColor ?: "#0085d0"))

            builderLandscape.setPrivacyTextLineSpacing((horizontalPrivacyConfig?.textLineSpacingAdd ?: -1).toFloat(), (horizontalPrivacyConfig?.textLineSpacingMult ?: -1).toFloat())
            builderLandscape.setPrivacySmhHidden(horizontalPrivacyConfig?.privacySmhHidden ?: false)
            builderLandscape.setPrivacyCustomToastText(horizontalPrivacyConfig?.toastText)

            ///隐私结构配置对象
            val horizontalPrivacyText = horizontalPrivacyConfig?.privacyText
            var horizontalPrivacyTextHead = horizontalPrivacyText?.privacyTextHead ?: ""
            var horizontalPrivacyTextFirst = horizontalPrivacyText?.privacyTextFirst ?: ""
            var horizontalPrivacyTextEnd = horizontalPrivacyText?.privacyTextEnd ?: ""

            // As in portrait, the two middle text slots are always empty strings.
            builderLandscape.setPrivacyText(horizontalPrivacyTextHead, horizontalPrivacyTextFirst, "", "", horizontalPrivacyTextEnd)

            ///自定义多条隐私条例参数
            val horizontalMorePrivacy:UTSArray<PrivacyListItem> = horizontalPrivacyConfig?.morePrivacy ?: UTSArray<PrivacyListItem>()

            // The landscape privacy list is built from horizontalPrivacyConfig only; portrait
            // morePrivacy items are not copied into it.
            val horizontalMorePrivacyArr: UTSArray<ConfigPrivacyBean> = getMorePrivacy(horizontalMorePrivacy)
            builderLandscape.setMorePrivacy(horizontalMorePrivacyArr)


            val horizontalDialogThemeConfig = horizontalBaseUIConfig?.dialogThemeConfig


            // Dialog settings default as in portrait: the flags to false, and the size and offsets
            // to -1.
            var isHorizontalDialogTheme = horizontalDialogThemeConfig?.isDialogTheme ?: false
            var horizontalDialogWidth = horizontalDialogThemeConfig?.dialogWidth?.toInt() ?: -1
            var horizontalDialogHeight= horizontalDialogThemeConfig?.dialogHeight?.toInt() ?: -1
            var horizontalDialogOffsetX = horizontalDialogThemeConfig?.dialogOffsetX?.toInt() ?: -1
            var horizontalDialogOffsetY = horizontalDialogThemeConfig?.dialogOffsetY?.toInt() ?: -1

             ///弹窗是否位于底部展示
            var isHorizontalDialogBottom = horizontalDialogThemeConfig?.isDialogBottom ?: false

            builderLandscape.setDialogTheme(isHorizontalDialogTheme, horizontalDialogWidth, horizontalDialogHeight, horizontalDialogOffsetX, horizontalDialogOffsetY, isHorizontalDialogBottom)
            // A safe call converts the dim amount here, giving -1f when it is absent, the same
            // value the portrait path reaches from -1.0.
            builderLandscape.setDialogDimAmount(horizontalDialogThemeConfig?.dialogDimAmount?.toFloat() ?: -1f)
           

            // 添加自定义控件
            addCustomWidgets(horizontalWidgetsConfig ?: UTSArray<WidgetItem>(), builderLandscape)

            // 构建横屏授权页配置对象
            var landscapeConfig = builderLandscape.build()

            // Both configs are registered in one call before openLoginAuth, portrait first and
            // landscape second, so the page opened below uses them.
            OneKeyLoginManager.getInstance().setAuthThemeConfig(portraitConfig, landscapeConfig)

            // 竖屏登录按钮配置存在时只取竖屏的设置
            val finishLoginPage = if (loginButtonConfig != null) {
                // A non-null portrait loginButtonConfig decides on its own; if its
                // isFinishLoginPage is null, the result is true. The landscape value is read only
                // when portrait has no login button section. For example, a portrait section
                // without the flag plus a landscape value of false still yields true.
                loginButtonConfig.isFinishLoginPage ?: true
            } else {
                horizontalLoginButtonConfig?.isFinishLoginPage ?: true
            }

            // 拉起授权页结果回调
            val openLoginAuthListener =  { code: Int, result: String -> 

                if(isDebugEnable){
                    // Unlike init and getPhoneInfo, this listener passes the code through without
                    // remapping 1022, and result is always null.
                    console.log("openLoginAuthListener：code="+code.toString()+"result="+result);
                }

                val jsonObject = JSONObject(result)

                val resultResponse = CLResultResponse(code = code, message = jsonObject.optString("message"),innerCode = UTSNumber.from( jsonObject.optString("innerCode")), innerDesc = jsonObject.optString("innerDesc"), result = null)

                openLoginAuthCallback.invoke(resultResponse);

            }

            // 一键登录的点击事件回调
            val oneKeyLoginListener = { code: Int, result: String ->

                if(isDebugEnable){
                    // The token is read with optString, so a missing token arrives as an empty
                    // string. The fixed success message replaces the SDK's message only for code
                    // 1000.
                    console.log("oneKeyLoginListener：code="+code.toString()+"result="+result);
                }

                val jsonObject = JSONObject(result)

                val resultData = ResultData(token = jsonObject.optString("token"))

                val msg = if(code == 1000){
                    "获取token成功";
                }else{
                    // For every other code the SDK's own message is forwarded, or an empty string
                    // when the key is absent.
                    jsonObject.optString("message");
                }

                val resultResponse = CLResultResponse(code = code, message = msg,innerCode = UTSNumber.from( jsonObject.optString("innerCode")), innerDesc = jsonObject.optString("innerDesc"),result = resultData)

                oneKeyLoginCallback.invoke(resultResponse);
               
            }

            ///拉起授权页
            OneKeyLoginManager.getInstance().openLoginAuth(finishLoginPage,openLoginAuthListener,oneKeyLoginListener)

        }catch (error:Exception) {
            // Logged without checking the debug flag. When configuration fails here, neither the
            // page callback nor the login callback is invoked.
            console.log("quickAuthLoginWithConfigure：Exception="+error.toString());
        }
    }

   

    ///认证接口，用于获取 token
    ///@param callback 回调返回的信息集合
    public open fun startAuthentication(callback: (CLResultResponse) -> Unit): Unit {
        try {
            // Produces a CLResultResponse shaped like the one-key login click result, with
            // ResultData holding only the token, which is an empty string when the key is absent.
            OneKeyLoginManager.getInstance().startAuthentication {code, result ->


                if(isDebugEnable){
                    console.log("authenticationListener：code="+code.toString()+"result="+result);
                }

                val jsonObject = JSONObject(result)

                val resultData = ResultData(token = jsonObject.optString("token"))

                // Here 2000, not 1000, selects the fixed success message. The code itself is
                // passed through unchanged, with no 1022 remapping.
                val msg = if(code == 2000){
                    "获取token成功";
                }else{
                    jsonObject.optString("message");
                }

                val resultResponse = CLResultResponse(code = code, message = msg,innerCode = UTSNumber.from( jsonObject.optString("innerCode")), innerDesc = jsonObject.optString("innerDesc"),result = resultData)

                callback.invoke(resultResponse);
            }


        } catch (error:Exception) {
            // As elsewhere, the Exception is logged without checking the debug flag and the
            // callback is not invoked.
            console.log("startAuthentication：Exception="+error.toString());
        }
    }

   
    ///通话过程中离开 app,返回时 app 的提示控件设置，Android 端不做处理
    ///@param callback 回调方法
    public open fun setCallEventUIBlock(callback: (CLResultResponse) -> Unit): Unit {
    }
   
}
