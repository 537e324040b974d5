/*
 * Creates AdGeneration rectangle views for three placements. Each public method only picks the
 * string resource holding its location ID. getAdView builds, sizes and starts a fresh ADG view,
 * which the caller then adds to a layout.
 */
package jp.brinobex.Advertising.Providers;

import android.app.Activity;
import android.view.View;

import com.socdm.d.adgeneration.ADG;

import jp.brinobex.Carz.R;

/**
 * AdGenerationのレクタングル広告
 */
public class AdGenerationHelper {

    // ポーズ画面
    public static View getAdRectangleView(Activity act) {
        return getAdView(act, R.string.ADG_Rectangle);
    }

    // 動画ポップアップ
    public static View getAdRectangleCenter(Activity act) {
        return getAdView(act, R.string.ADG_RectangleCenter);
    }

    // ゲーム終了時
    public static View getAdRectangleEndView(Activity act) {
        return getAdView(act, R.string.ADG_RectangleEnd);
    }

    private static View getAdView(Activity act, int locationId) {
        ADG adg = new ADG(act);
        adg.setLocationId(act.getResources().getString(locationId));
        adg.setAdFrameSize(ADG.AdFrameSize.RECT);
        adg.start();
        return adg;
    }
}
