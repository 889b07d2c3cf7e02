/*
 * Loads and displays splash, template (native express) and rewarded-video ads through the ad SDK,
 * placing their views in a FrameLayout owned by the activity or created here. Alloc runs Init,
 * which starts the SDK, builds the shared TTAdNative and at once requests a splash ad, so every
 * later load relies on that setup. Template ads go LoadAdNative, then render, then onRenderSuccess
 * positions the view and AddAdNative attaches it; _statusAdNative lets a close request that
 * arrives before the ad shows be deferred to onAdShow. Rewarded videos are preloaded by
 * LoadRewardAd, reloaded after each close or load error, and shown by OpenRewardVedio, which
 * reports the verification result to JS.
 */
package org.cocos2dx.javascript;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Instances are normally made through Alloc, which runs Init right after construction.
 */
public class TTAdLoader
{
    /**
     * Set in Init before anything else; every SDK callback below logs through it or calls into JS
     * with it.
     */
    protected AppActivity _activity = null;

    // Ad实例
    private TTNativeExpressAd mTTAd;
    /**
     * Created in Init_TTSdk; LoadAdNative, LoadAdSplash and LoadRewardAd all call it, so they need
     * Init to have run first.
     */
    private TTAdNative        mTTAdNative;

    // 定义标签
    public  final     String TAG               = "云游世界|穿山甲";
    public  final     int    AD_STATUS_CLOSED 	= 1;			// 状态: 广告已关闭
    /**
     * Set when LoadAdNative starts a request, before the JSON is checked.
     */
    public  final     int    AD_STATUS_LOADING 	= 2;
    public  final     int    AD_STATUS_OPENED 	= 3;	        // 广告已开启（未关闭）
    public  final     int    AD_STATUS_PRECLOSE  = 4;			// 即将关闭，JS调用成功后，改为1
    public  final     int    AD_STATUS_ON_SHOW   = 5;			// 正在展示中
    /**
     * In the default shared-layout mode the flow is LOADING, then OPENED in AddAdNative, then
     * ON_SHOW in onAdShow, then CLOSED in CloseAdNative; PRECLOSE marks a close request that waits
     * for onAdShow.
     */
    private           int    _statusAdNative     = AD_STATUS_CLOSED;
    /**
     * Passed as the last argument of loadSplashAd; onTimeout then removes any splash view.
     */
    final             int    AD_TIME_OUT      	= 3500;                         // 默认的广告加载超时时间

    // 广告容器
    private FrameLayout mFrameLayout;
    /**
     * Removed one by one only in shared-layout mode; with an own layout, CloseAdSplash clears the
     * whole container instead.
     */
    private View        _adViewSplash = null;				                    // 闪屏广告容器

    // 模版广告
    private      float  _adNativeW       = 0;				                // 广告宽度
    private      float  _adNativeH       = 0;				                // 广告高度
    /**
     * Set first in LoadAdNative and recomputed in onRenderSuccess from the rendered size.
     */
    private      float  _posx            = 0;				                // 广告容器的起始位置
    private      float  _posy            = 0;	                            // 广告容器的起始位置
    /**
     * Taken just before render so the render callbacks can log the elapsed milliseconds.
     */
    private      long   _adNativeStartTime = 0;				                // 广告开始加载的时间
    /**
     * Cached by AddAdNative and cleared by CloseAdNative, which removes exactly this view in
     * shared-layout mode.
     */
    protected    View   _adViewNative = null;			                	// 模版广告视图（在开启成功后才有值）

    // 激励视频
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Reset to false when a new ad object arrives and set to true only by onRewardVideoCached, so
     * a loaded but uncached video is not offered.
     */
    boolean                 _rewardVideoIsLoaded = false;			        // 激励视频是否已经加载

    // 激励视频
    protected String _rewardJsData = "";			                    // 用户希望透传的数据
    /**
     * Kept so the automatic reloads after an error or close request with the same user ID.
     */
    protected String _userId = "";			                            // 当前用户ID
    /**
     * Grows on every LoadRewardAd call, automatic reloads included; it is only logged.
     */
    private   int    _rewardAdCnt = 0;			                        // 该广告已预加载的次数

    // 分配实例对象
    static public TTAdLoader Alloc(AppActivity activity) {
        // Init must follow construction because the SDK objects and the splash request are created
        // there.
        TTAdLoader ttA = new TTAdLoader();
        ttA.Init(activity);
        return ttA;
    }

    // ------------------------------------------- 初始化 --------------------------------------------
    public void Init(AppActivity activity) {
        // Stored first because Init_TTSdk and the splash request both use the activity.
        _activity = activity;
        Init_TTSdk();
        // Requires mTTAdNative, which Init_TTSdk has just created.
        LoadAdSplash();
    }

    // 初始化穿山甲
    protected void Init_TTSdk() {
        // 1. 初始化SDK
        TTAdManagerHolder.init(_activity);

        // 2. 获取管理器
        TTAdManager ttAdManager = TTAdManagerHolder.get();

        // 3.1 申请权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(_activity);

        // 3.2 创建TTAdNative
        mTTAdNative = ttAdManager.createAdNative(_activity.getApplicationContext());

        Log.d(TAG, "穿山甲初始化完成");

        // 4. 创建广告容器
        CreateNewLayout();
    }

    // 创建新的Layout
    public void CreateNewLayout() {
        // _createNewLayout defaults to false, so by default no layout is built, mFrameLayout stays
        // null and ads go straight into the activity's layout.
        if (!_createNewLayout)
            return;

        ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mFrameLayout = new FrameLayout(_activity);
        mFrameLayout.setLayoutParams(mParams);
        // The new layout fills its parent and sits inside the activity's layout, so clearing it
        // leaves the activity's own children alone.
        _activity.Get_mFrameLayout().addView(mFrameLayout);
    }

    // 层级置顶
    public void Layout2Top() {
        // 置顶穿山甲的布局
        if (null != mFrameLayout) {
            // Does nothing in shared-layout mode, where mFrameLayout was never created.
            mFrameLayout.bringToFront();
        }
    }

    // 获取当前容器
    public FrameLayout GetFrameLayout() {
        // Every ad add and remove goes through here, so this flag decides which container all
        // three ad kinds share.
        if (!_createNewLayout) {
            return _activity.Get_mFrameLayout();
        } else {
            return mFrameLayout;
        }
    }

    // 是否创建新的Layout
    boolean _createNewLayout = false;
    // ----------------------------------------------------------------------------------------------

    // ----------------------------------------- 模版广告 ---------------------------------------------

    // 加载广告: jsonString = {heightRate = 0.1, widthRate = 0.1}
    // 结果保存至_adViewNative[广告视图] 及 _adNativeW[广告宽度]
    public boolean LoadAdNative(final String jsonString) {
        // 为防止出现重叠，使用新的广告前需要关闭已打开的旧广告
        CloseAdNative();
        // Returns false before any request; the previous template ad has already been closed
        // above.
        if (null == _activity)
            return false;

        // Marks the request as in flight; onAdShow and AddAdNative later move the status on.
        SetStatusAdNative(AD_STATUS_LOADING, "LoadAdNative");

        // Fallback width in pixels, kept if widthRate fails to parse below.
        _adNativeW = 350;

        // Both keys must be present, but only widthRate drives the size; heightRate is only
        // logged.
        JSONObject jdo = JSONObject.parseObject(jsonString);
        if (!jdo.containsKey("heightRate") || !jdo.containsKey("widthRate"))
            return false;

        String heightRate = jdo.getString("heightRate");
        String widthRate  = jdo.getString("widthRate");

        float realWidth  = TTUIUtils.getRealWidth(_activity);

        // 尺寸
        try { _adNativeW = realWidth * Float.parseFloat(widthRate); } catch (Exception ignored) { }
        _posx = (realWidth - _adNativeW) / 2;

        Log.d(TAG, String.format("LoadAdNative: wr = %s, hr = %s, w = %f, h = %f, _posx = %f, _posy = %f", widthRate, heightRate, _adNativeW, _adNativeH, _posx, _posy));

        // step6:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppCfg.TTSdk_ID_Native())
                .setAdCount(1) //请求广告数量为1
                .setExpressViewAcceptedSize(TTUIUtils.px2dip(_activity, _adNativeW), 0) //期望模板广告view的size,单位dp 0则自适应
                .build();

        //step7:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // 错误提示，默认开启
                String tipsInfo = "load error : " + code + ", " + message;
                TToast.show(_activity, tipsInfo);
                Log.d(TAG, "LoadAdNative: onError, " + tipsInfo);
                // 关闭广告
                CloseAdNative();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result just returns, leaving the status and container untouched.
                if (ads == null || ads.size() == 0)
                {
                    Log.d(TAG, "onNativeExpressAdLoad: return");
                    return;
                }

                // Only one template ad object is held, so a previous one is destroyed before the
                // new one replaces it.
                if (mTTAd != null) {
                    // 若重复创建，需要将旧的广告释放
                    mTTAd.destroy();
                    mTTAd = null;
                }

                Log.d(TAG, "onNativeExpressAdLoad: go on");

                // 开始绘制
                mTTAd = ads.get(0);
                bindAdNativeListener(mTTAd);
                _adNativeStartTime = System.currentTimeMillis();
                // Rendering reports back through onRenderSuccess or onRenderFail, bound just
                // above.
                mTTAd.render();
            }
        });
        return true;
    }

    // 绑定事件至广告
    private void bindAdNativeListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                _activity.GameLogInfo("原生广告:点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                // onAdShow can run after AddAdNative, so it is where a deferred close is finally
                // carried out.
                _activity.GameLogInfo("原生广告:展示, status = " + _statusAdNative);

                // 界面已关闭（关闭广告，释放内存）
                if (AD_STATUS_PRECLOSE == _statusAdNative) {
                    Log.d(TAG, "界面关闭，广告直接关闭");
                    // 释放内存
                    CloseAdNative();
                }
                // 正常展示
                else {
                    // 设置为广告为正在展示状态
                    SetStatusAdNative(AD_STATUS_ON_SHOW, "onAdShow");
                    // 通知JS广告已就绪
                    _activity.CallJsFuncWithName(FunName.FUNC_NATIVE_AD_LOAD_READY, "{}");
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Elapsed time since render() was called, in milliseconds, for the error log.
                String tipsInfo = "render fail:" + (System.currentTimeMillis() - _adNativeStartTime);
                Log.e(TAG, "bindAdNativeListener-onRenderFail:" + tipsInfo);
                String err = msg + " code:" + code + ", log:" + tipsInfo;
                _activity.GameLogErr(err);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // 关闭
                CloseAdNative();

                Log.e(TAG, "bindAdNativeListener-onRenderSuccess:render suc:" + (System.currentTimeMillis() - _adNativeStartTime));
                // 原生广告宽高
                float expressWidth  = _adNativeW;
                // Height keeps the rendered aspect ratio at the requested width; e.g. width 360
                // and height 60 scaled to 972 give 60 * 972 / 360 = 162.
                float expressHeight = height * (expressWidth / width);
                // 屏幕大小
                float screenWidth  = TTUIUtils.getRealWidth(_activity);
                float screenHeight = TTUIUtils.getRealHeight(_activity);
                // 设置X、Y坐标
                _posx = (screenWidth - expressWidth) / 2;
                // With that height and a screen 1920 high, the view's top is at 1920 - (162 + 20)
                // = 1738, leaving a 20 px gap above the bottom edge.
                _posy = screenHeight - (expressHeight + 20);
                // 定位
                view.setX(_posx);
                view.setY(_posy);
                // 添加到容器层
                AddAdNative(view);
            }
        });
        //dislike设置
        bindNativeDislike(ad, false);
        // Download progress listeners are bound only for ads whose interaction type is a download;
        // other ads stop here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD){
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                _activity.GameLogInfo("原生广告:点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                _activity.GameLogInfo("原生广告:下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                _activity.GameLogInfo("原生广告:下载中，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                _activity.GameLogInfo("原生广告:下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                _activity.GameLogInfo("原生广告:安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                _activity.GameLogInfo("原生广告:点击安装");
            }
        });
    }
    // 绑定点击关闭
    private void bindNativeDislike(TTNativeExpressAd ad ,boolean customStyle){
        // The only caller passes false, so template ads use the SDK's default dislike pop-up.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            PersonalizationPrompt personalizationPrompt = ad.getPersonalizationPrompt();
            // The custom dialog needs filter words; with none, no dislike handling is attached at
            // all.
            if (words == null || words.isEmpty()){
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(_activity, words, personalizationPrompt);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    _activity.GameLogInfo("原生广告:喜好选择，屏蔽广告，点击 " + filterWord.getName());
                    // 用户选择不喜欢原因后，移除广告展示
                    CloseAdNative();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
        } else {
            //使用默认模板中默认dislike弹出样式
            ad.setDislikeCallback(_activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    _activity.GameLogInfo("原生广告:喜好选择，点击 " + value);
                    // 用户选择不喜欢原因后，移除广告展示
                    CloseAdNative();
                }

                @Override
                public void onCancel() {
                    _activity.GameLogInfo("原生广告:喜好选择，点击取消");
                }

                @Override
                public void onRefuse()
                {

                }
            });
        }
    }

    // 添加至容器
    public void AddAdNative(View adViewNative) {
        // Called from onRenderSuccess after the view is positioned.
        Log.d(TAG, "设置原生广告视图, status = " + _statusAdNative);
        // 添加到FrameLayout容器中
        GetFrameLayout().addView(adViewNative);
        // 缓存
        _adViewNative = adViewNative;
        // 若不在关闭状态，则设置为展示中
        if (AD_STATUS_PRECLOSE != _statusAdNative) {
            SetStatusAdNative(AD_STATUS_OPENED, "AddAdNative");
        }
    }

    // 关闭模版广告
    public void DoCloseAdNative() {
        Log.d(TAG, String.format("设置广告状态: JS请求关闭Native广告, status:%d", _statusAdNative));
        // 延时关闭
        if (AD_STATUS_ON_SHOW != _statusAdNative) {
            SetStatusAdNative(AD_STATUS_PRECLOSE, "DoCloseAdNative");
        }
        // 立即关闭
        else {
            CloseAdNative(); // 释放内存
        }
    }

    // 关闭模版广告
    private boolean CloseAdNative() {
        // Returns true only when something was removed; the status becomes CLOSED only then.
        boolean bRet = false;
        // 清空
        if (_createNewLayout) {
            Log.d(TAG, "成功关闭原生广告 - removeAllViews");
            GetFrameLayout().removeAllViews();
            bRet = true;
        }
        // 清除特定
        else {
            // In shared-layout mode nothing happens and false is returned when no template view
            // has been cached yet.
            if (null == _adViewNative) {
                Log.d(TAG, "关闭原生广告失败 - _adViewNative is nil");
            } else {
                GetFrameLayout().removeView(_adViewNative);
                Log.d(TAG, "成功关闭原生广告 - _adViewNative");
                _adViewNative = null;
                bRet = true;
            }
        }

        // 关闭成功后更新状态
        if (bRet) {
            SetStatusAdNative(AD_STATUS_CLOSED, "CloseAdNative");
        }
        return bRet;
    }

    // 设置广告状态
    protected void SetStatusAdNative(int nState, String strFlag) {
        Log.d(TAG, String.format("设置广告状态: %d, flag: %s", nState, strFlag));
        _statusAdNative = nState;
    }
    // -------------------------------------------------------------------------------------------

    // ---------------------------------------- 闪屏广告 -------------------------------------------
    // 加载
    public void LoadAdSplash() {
        Log.d(TAG, "加载开屏广告......");
        // 加载参数
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppCfg.TTSdk_ID_SplashAd())
                .setImageAcceptedSize(1080, 1920)
                .build();
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                // A load error removes any splash view so the game is not left behind an empty
                // overlay.
                CloseAdSplash();
                Log.d(TAG, "LoadAdSplash:LoadAdSplash");
            }

            @Override
            public void onTimeout() {
                CloseAdSplash();
                Log.d(TAG, "LoadAdSplash:onTimeout");
                _activity.GameLogErr("开屏广告请求超时");
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if ( null == ttSplashAd) {
                    Log.d(TAG, "LoadAdSplash:onSplashAdLoad - ad is null");
                    return;
                }
                Log.d(TAG, "LoadAdSplash:onSplashAdLoad 完成");

                View view = ttSplashAd.getSplashView();
                // The view is added only if the activity's layout exists and the activity is not
                // finishing; otherwise any splash view is cleared.
                if ( null != view &&
                     null != _activity.Get_mFrameLayout() &&
                     !_activity.isFinishing()) {
                    AddAdSplash(view);
                    Log.d(TAG, "LoadAdSplash:onSplashAdLoad - step1");
                } else {
                    CloseAdSplash();
                    Log.d(TAG, "LoadAdSplash:onSplashAdLoad - step2");
                }

                // Skip and end of the countdown both remove the splash view; clicks and shows are
                // only logged.
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {

                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        CloseAdSplash();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        CloseAdSplash();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    // 添加至容器
    public int AddAdSplash(View adViewSplash) {
        // 关闭已打开的开屏广告
        CloseAdSplash();
        // 添加到FrameLayout容器中
        GetFrameLayout().addView(adViewSplash);
        // 缓存
        _adViewSplash = adViewSplash;
        // Always returns 0.
        return 0;
    }

    // 关闭
    public void CloseAdSplash() {
        // 清空
        if (_createNewLayout) {
            // With an own layout, every child of the container is removed, not only the splash
            // view.
            Log.d(TAG, "成功关闭开屏广告 - removeAllViews");
            GetFrameLayout().removeAllViews();
        }
        // 清除特定
        else if (null != _adViewSplash) {
            GetFrameLayout().removeView(_adViewSplash);
            Log.d(TAG, "成功关闭开屏广告 - _adViewSplash");
            _adViewSplash = null;
        }
    }
    // -------------------------------------------------------------------------------------------

    // 加载激励视频
    public void LoadRewardAd(String userId) {
        _userId = userId;
        // Counts each preload attempt for the log line below.
        _rewardAdCnt++;
        Log.d(TAG, String.format("预加载激励视频: %d，使用UserId: %s", _rewardAdCnt, userId));
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlotRewardVedio = new AdSlot.Builder()
                .setCodeId(AppCfg.TTSdk_ID_RewardAd())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                // 激励视频广告的奖励信息的回调
                .setUserID(userId)
                .setOrientation(TTAdConstant.VERTICAL) // 可选，竖屏视频指定 (TTAdConstant.VERTICAL)，横屏视频指定 (TTAdConstant.HORIZONTAL)
                .build();

        // Loading runs asynchronously; readiness is signalled later by onRewardVideoCached.
        mTTAdNative.loadRewardVideoAd(adSlotRewardVedio, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                String strLog = String.format("激励视频请求失败, LoadRewardAd:onError, code = %d, message = %s", code, message);
                Log.e(TAG,  strLog);
                _activity.GameLogErr(strLog);

                // 再次重复请求
                LoadRewardAd(_userId);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG, "视频广告的素材加载完毕, LoadRewardAd:onRewardVideoAdLoad");
                // Replaces any earlier unshown ad; readiness is reset below until this one is
                // cached.
                mttRewardVideoAd = ad;

                _rewardVideoIsLoaded = false;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Log.e(TAG, "激励视频播放, LoadRewardAd:OnAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        Log.e(TAG, "激励视频点击关闭, LoadRewardAd:OnAdShow");

                        // 再次重复请求
                        LoadRewardAd(_userId);
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e(TAG, "激励视频播放完毕");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(TAG, "激励视频播放错误");
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg) {
                        String boolVerify = rewardVerify ? "YES" : "NO";
                        Log.e(TAG, String.format("激励视频奖励验证回调, LoadReward:onRewardVerify, 有效?:%s, 名称:%s, 数量:%d, errCode:%d, errMsg:%s", boolVerify, rewardName, rewardAmount, errCode, errMsg));

                        // 成功
                        if (rewardVerify) {
                            _activity.CallJsFuncWithName(FunName.FUNC_SUCCESS_REWARD_VIDEO, _rewardJsData);
                        }
                        // 失败
                        else {
                            _activity.CallJsFuncWithName(FunName.FUNC_FAILED_REWARD_VIDEO, _rewardJsData);
                        }
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
                Log.e(TAG, "激励视频缓存完成, LoadRewardAd:onRewardVideoCached");
                // Together with a non-null mttRewardVideoAd this makes IsRewardVideoReady true.
                _rewardVideoIsLoaded = true;
            }
        });
    }

    // 返回激励视频是否已生效
    public boolean IsRewardVideoReady() {
        // Both conditions are needed: the ad object exists from onRewardVideoAdLoad, but the video
        // is only playable once cached.
        if (null != mttRewardVideoAd && _rewardVideoIsLoaded) {
            return true;
        }
        return false;
    }

    // 打开激励视频, jsData: 成功/失败回调数据
    public boolean OpenRewardVedio(String jsData) {
        if (IsRewardVideoReady()) {
            // 保存数据
            _rewardJsData = jsData;
            // 展示
            mttRewardVideoAd.showRewardVideoAd(_activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // 删除
            mttRewardVideoAd = null;
            return true;
        }
        // Returns false without storing jsData when no cached video is available.
        return false;
    }
}
