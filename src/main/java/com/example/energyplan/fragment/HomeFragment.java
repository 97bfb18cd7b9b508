/*
 * Home screen fragment. initData sends four requests through mPresenter, and onResponse switches
 * on the api number to fill the banner, the latest notice line, two paged news ViewPagers and an
 * optional popup dialog. fillNews builds each pager's fragments and returns its page count into
 * pages1 or pages2. markPage combines those counts with whichever pager is visible to show or hide
 * five dot TextViews and enable the current one. onClick maps view ids to detail, list, sign-in,
 * answer and training screens; showNews switches the visible pager.
 */
package com.example.energyplan.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.energyplan.R;
import com.example.energyplan.activity.Dialog1Activity;
import com.example.energyplan.activity.home.DatirukouActivity;
import com.example.energyplan.activity.home.GonggaoDeailsActivity;
import com.example.energyplan.activity.home.GonggaolistActivity;
import com.example.energyplan.activity.home.SignInActivity;
import com.example.energyplan.activity.home.TrainingCampActivity;
import com.example.energyplan.adapter.home.MyViewPagerAdapter;
import com.example.energyplan.bean.BannerBean;
import com.example.energyplan.bean.HomeZixunBean;
import com.example.energyplan.bean.NewGonggaoBean;
import com.example.energyplan.bean.WhiteBookBean;
import com.example.energyplan.frame.BaseMvpFragment;
import com.example.energyplan.model.HomeModel;
import com.example.energyplan.utils.MyTextView;
import com.example.energyplan.utils.MyUtils;
import com.to.aboomy.banner.Banner;

import java.util.ArrayList;

/**
 * 首页：2 banner，3 最新公告，5 两类资讯（vp1 / vp2，每页两条），33 首页弹窗。
 * 两次 5 的回复都是 type 5，所以第二类在第一类回复后才请求。
 */
public class HomeFragment extends BaseMvpFragment<HomeModel> {
    Banner mBanner;
    MyTextView view_flipper;
    TextView tv1, tv2, tv3, tv4, tv5;
    TextView tv_jieyue, tv_xnyzy;
    ViewPager mVp1, mVp2;
    TabLayout mTab;

    /**
     * Filled only by a successful notice reply; until then a click on view_flipper sends id 0.
     */
    private int gonggaoId;
    private boolean secondNews;//false: 等待第一类资讯的回复
    /**
     * Both counts are 0 until their news reply is filled, and markPage hides every dot while the
     * visible pager's count is 0.
     */
    private int pages1, pages2;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView() {
        // The listener is shared by both pagers; markPage works out by itself which pager is
        // visible, so the listener doesn't need to know which one fired.
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markPage();
            }
        };
        mVp1.addOnPageChangeListener(listener);
        mVp2.addOnPageChangeListener(listener);
        // Before any news reply both counts are 0, so this first call hides all five dots.
        markPage();
    }

    @Override
    public void initData() {
        // Reset before the requests so the next type-5 reply is routed to mVp1, even if initData
        // runs again.
        secondNews = false;
        mPresenter.getData(2);
        mPresenter.getData(3);
        mPresenter.getData(5, "1");
        mPresenter.getData(33);
    }

    @Override
    public HomeModel getModel() {
        return new HomeModel();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_flipper://最新公告
                // Opens the detail screen with gonggaoId, which may still be 0 if the notice reply
                // failed or hasn't arrived.
                startActivity(new Intent(getActivity(), GonggaoDeailsActivity.class).putExtra("id", gonggaoId));
                break;
            case R.id.tv_jieyue:
                showNews(true);
                break;
            case R.id.tv_xnyzy:
                showNews(false);
                break;
            case R.id.rela_gg:
            case R.id.lingg://公告列表
                startActivity(new Intent(getActivity(), GonggaolistActivity.class));
                break;
            case R.id.rela_qiandao://签到
                startActivity(new Intent(getActivity(), SignInActivity.class));
                break;
            case R.id.rela_dati://答题
                startActivity(new Intent(getActivity(), DatirukouActivity.class));
                break;
            case R.id.rela_xly://训练营
                startActivity(new Intent(getActivity(), TrainingCampActivity.class));
                break;
        }
    }

    /**
     * first chooses mVp1 and its tab colour; the other tab gets the grey colour.
     */
    private void showNews(boolean first) {
        mVp1.setVisibility(first ? View.VISIBLE : View.GONE);
        mVp2.setVisibility(first ? View.GONE : View.VISIBLE);
        tv_jieyue.setTextColor(getResources().getColor(first ? R.color.btn_tex : R.color.btn_666666));
        tv_xnyzy.setTextColor(getResources().getColor(first ? R.color.btn_666666 : R.color.btn_tex));
        // Called after the visibility change because markPage decides which pager to read from
        // mVp1's visibility.
        markPage();
    }

    //圆点标出显示中的资讯页
    private void markPage() {
        // The hidden pager is ignored: if mVp1 is GONE, both the count and the position come from
        // mVp2.
        boolean first = mVp1.getVisibility() == View.VISIBLE;
        int pages = first ? pages1 : pages2;
        // Pages repeat in the adapter list, so the item position is reduced by the count. With 3
        // pages and current item 4, 4 % 3 = 1 and the second dot is enabled. With 0 pages, current
        // is -1 and no dot is enabled.
        int current = pages == 0 ? -1 : (first ? mVp1 : mVp2).getCurrentItem() % pages;
        TextView[] dots = {tv1, tv2, tv3, tv4, tv5};
        for (int i = 0; i < dots.length; i++) {
            // Only the first pages dots are shown, so with more than five pages the pages from the
            // sixth on have no dot of their own.
            dots[i].setVisibility(i < pages ? View.VISIBLE : View.GONE);
            dots[i].setEnabled(i == current);
        }
    }

    /**
     * 每页两条。MyViewPagerAdapter 把位置对列表取余，列表太短时相邻的页会是同一个碎片，
     * 所以短列表重复到至少 4 项（且为页数的整数倍）。返回页数。
     */
    private int fillNews(ViewPager vp, HomeZixunBean bean, boolean first) {
        // Two items per page, rounded up: 5 items give 3 pages, 1 item gives 1 page, and an empty
        // list gives 0, which leaves the pager without an adapter.
        int pages = (bean.getData().size() + 1) / 2;
        if (pages == 0) {
            return 0;
        }
        ArrayList<Fragment> fs = new ArrayList<>();
        // Keeps adding until the list has at least 4 fragments and its size is a multiple of
        // pages. For 3 pages that gives pages 0,1,2,0,1,2; for 1 page, four copies of page 0; for
        // 5 pages, just 0 to 4.
        while (fs.size() < 4 || fs.size() % pages != 0) {
            int page = fs.size() % pages;
            // Each fragment receives its page index together with the whole bean.
            fs.add(first ? new HomeBomFragment(page, bean) : new HomeBom2Fragment(page, bean));
        }
        //从第一页起向后滑、循环。不跳到中间：已布局过的 vp 在 setAdapter 时就建好 0、1 两页，
        //再跳到取余同为 0 的位置，同一事务里先 attach 又 detach 同一碎片，当前页成了空白
        vp.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fs));
        // The caller stores this count in pages1 or pages2, and markPage relies on that value.
        return pages;
    }

    @Override
    public void onResponse(int whichApi, Object[] result) {
        switch (whichApi) {
            case 2://banner
                BannerBean bannerBean = (BannerBean) result[0];
                // Any code other than "1" is handed to MyUtils.setStatus with the host activity,
                // and the banner is left as it was.
                if (bannerBean.getCode().equals("1")) {
                    // The holder creator must be set before setPages. It builds one centre-cropped
                    // ImageView per banner item and loads getBannerPicUrl through Glide, falling
                    // back to zwtmoren on error.
                    mBanner.setHolderCreator((context, index, item) -> {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        Glide.with(context).load(((BannerBean.DataBean) item).getBannerPicUrl()).error(R.mipmap.zwtmoren).into(imageView);
                        return imageView;
                    });
                    mBanner.setPages(bannerBean.getData());
                } else {
                    MyUtils.setStatus(getActivity(), bannerBean.getCode());
                }
                break;
            case 3://最新公告
                NewGonggaoBean gonggaoBean = (NewGonggaoBean) result[0];
                if (gonggaoBean.getCode().equals("1")) {
                    // Kept for the view_flipper click, which opens the detail screen of this
                    // notice.
                    gonggaoId = gonggaoBean.getData().getId();
                    view_flipper.setText(gonggaoBean.getData().getAfficheTitle());
                } else {
                    MyUtils.setStatus(getActivity(), gonggaoBean.getCode());
                }
                break;
            case 5://资讯
                HomeZixunBean zixunBean = (HomeZixunBean) result[0];
                if (zixunBean.getCode().equals("1")) {
                    // The flag is still false only for the reply to the first request, so that
                    // reply goes to mVp1 and any later one goes to mVp2.
                    if (!secondNews) {
                        pages1 = fillNews(mVp1, zixunBean, true);
                    } else {
                        pages2 = fillNews(mVp2, zixunBean, false);
                    }
                    // Refreshes the dots at once, because the visible pager's page count may just
                    // have changed.
                    markPage();
                } else {
                    MyUtils.setStatus(getActivity(), zixunBean.getCode());
                }
                // Runs whether or not the first reply succeeded, so a failed first category still
                // triggers the second request. After the flag is set, later type-5 replies neither
                // refill mVp1 nor request again.
                if (!secondNews) {
                    secondNews = true;
                    mPresenter.getData(5, "2");
                }
                break;
            case 33://首页弹窗
                WhiteBookBean tanchuan = (WhiteBookBean) result[0];
                if (tanchuan.getCode().equals("1")) {
                    // No dialog opens when data is null or the body is null or empty; the reply is
                    // then dropped without a message.
                    if (tanchuan.getData() != null && !TextUtils.isEmpty(tanchuan.getData().getContentDetails())) {
                        //内容是 HTML，Dialog1Activity 按纯文本显示
                        String message = Html.fromHtml(tanchuan.getData().getContentDetails()).toString().trim();
                        // The body has been converted to plain text and trimmed, so markup tags
                        // and surrounding blank lines never reach the dialog.
                        startActivity(new Intent(getActivity(), Dialog1Activity.class).putExtra("message", message));
                    }
                } else {
                    MyUtils.setStatus(getActivity(), tanchuan.getCode());
                }
                break;
        }
    }

    @Override
    public void onError(int whichApi, Throwable e) {

    }
}
