/*
 * Search screen for one content kind chosen by the launcher. On open it asks the presenter for hot
 * words of that kind and lists them. A typed query or a tapped hot word is sent to the matching
 * presenter search. Results come back through the SearchView callbacks, which replace the adapter
 * on the single recyclerView, so hot words and results never show at the same time. showProgress
 * and hideProgress switch the spinner, the error text and the list around each request. The type
 * field, fixed in onCreate, routes both hotWord and select, and startAnimation turns the tappable
 * search bar into the live editText.
 */
package com.taldano.ninestarsreader.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.taldano.ninestarsreader.Adapter.CommonAdapter;
import com.taldano.ninestarsreader.Adapter.ViewHolder;
import com.taldano.ninestarsreader.R;
import com.taldano.ninestarsreader.model.bean.Book;
import com.taldano.ninestarsreader.model.bean.HotWord;
import com.taldano.ninestarsreader.model.bean.Magazine;
import com.taldano.ninestarsreader.model.bean.Newspaper;
import com.taldano.ninestarsreader.presenter.SearchPresenter;
import com.taldano.ninestarsreader.util.AnimationUtils;
import com.taldano.ninestarsreader.util.CustomToast;
import com.taldano.ninestarsreader.util.GetSDKUtil;
import com.taldano.ninestarsreader.util.InitRecyclerView;
import com.taldano.ninestarsreader.view.SearchView;

import java.util.List;

/**
 * 搜索界面
 */
public class SearchActivity extends BaseActivity<SearchView,SearchPresenter> implements SearchView{

    @BindView(R.id.cancelButton)
    TextView cancelButton;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.searchImageView)
    ImageView searchImageView;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.cardView)
    CardView cardView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;

    /**
     * Content kind from the launch intent. Only "book", "newspaper" and "magazine" trigger
     * requests; any other value, including the empty default, makes hotWord and select do nothing.
     */
    private String type;
    private InputMethodManager inputMethodManager;

    /**
     * When false, the end of startAnimation focuses editText without forcing the soft keyboard
     * open; a hot-word tap clears it before starting the animation.
     */
    private boolean flag=true;

    /**
     * Starts the search screen for the given type. With a non-null view on API 21 and later, that
     * view is shared under the transition name "search" so it carries over into this screen. A
     * null view, or an older device, gets a plain start.
     */
    public static void actionStart(Activity activity, String type, View view) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra("type", type);
        if(view==null){
            activity.startActivity(intent);
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity,view,"search");
                activity.startActivity(intent,options.toBundle());
            }else{
                activity.startActivity(intent);
            }
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(GetSDKUtil.getSDK()){
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.search);
        ButterKnife.bind(this);
        // A missing extra falls back to "", because a switch on a null String throws a
        // NullPointerException in hotWord and select.
        type=getIntent().getStringExtra("type")!=null?getIntent().getStringExtra("type"):"";
        inputMethodManager= (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Must run after ButterKnife.bind and after type is set, since the answer is shown in the
        // views bound above.
        hotWord(type);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 发送/完成动作或按下回车键时搜索
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_DONE || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    String editContent = editText.getText().toString();
                    // Empty input shows a toast instead of sending a blank query.
                    if(TextUtils.isEmpty(editContent)){
                        CustomToast.setToast("请输入搜索内容");
                    }else{
                        select(editContent);
                    }
                }
                // True is returned for every action, so the editor consumes each one, including
                // the Enter key-up and actions not handled above.
                return true;
            }

        });
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }


    @OnClick({R.id.linearLayout, R.id.cancelButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linearLayout:
                startAnimation();
                break;
            case R.id.cancelButton:
                // Hides the keyboard first, then finishes with the reverse shared-element
                // transition when one was used.
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                finishAfterTransition();
                break;
            default:
                break;

        }
    }

    /**
     * 搜索热词
     */

    public void hotWord(String type){
        // Maps each known type to the code string that the presenter's getHotWords takes; unknown
        // types send no request.
        switch (type) {
            case "book":
                mPresenter.getHotWords("1");
                break;
            case "newspaper":
                mPresenter.getHotWords("5");
                break;
            case "magazine":
                mPresenter.getHotWords("4");
                break;
            default:
                break;
        }
    }


    /**
     * Slides the search icon left by x over 100 ms and, in parallel, runs a value animator over
     * the same range only to detect the end. Example: a linearLayout left of 120 px and a cardView
     * left padding of 16 px give x = 104, so the icon ends at translationX -104.
     */
    public void startAnimation() {
        final float x = linearLayout.getLeft() - cardView.getPaddingLeft();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(searchImageView, "translationX", 0f, -x);
        objectAnimator.setDuration(100);
        objectAnimator.start();

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, -x);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float currentValue = (float) animation.getAnimatedValue();
                // The exact float comparison works because the last frame reports the end value -x
                // itself. At that point the hint text is swapped for editText, which takes focus,
                // and the bar stops taking clicks so the animation is not replayed.
                if (currentValue == -x) {
                    textView.setVisibility(View.GONE);
                    editText.setVisibility(View.VISIBLE);
                    editText.setFocusable(true);
                    editText.requestFocus();
                    if(flag){
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                        flag=true;
                    }
                    linearLayout.setClickable(false);
                }
            }
        });
        valueAnimator.setDuration(100);
        valueAnimator.start();
    }

    /**
     * Shows book results. It hides the error text, prepares the list through InitRecyclerView and
     * replaces whatever adapter it held, such as the hot words. Tapping a row opens the book
     * detail page with that row's cover image as the shared view and the id taken from bookList by
     * position.
     */
    @Override
    public void setListBook(final List<Book> bookList) {
        errorTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        InitRecyclerView.initLinearLayoutVERTICAL(this, recyclerView);
        CommonAdapter<Book> bookCommonAdapter = new CommonAdapter<Book>(SearchActivity.this, R.layout.bookitem, bookList) {
            @Override
            public void convert(ViewHolder holder, Book book, int position) {
                holder.setImageResource(R.id.mImageViewBook, book.getCoverImageFile());
                // Each text field is written only when its source value is non-null; the name is
                // wrapped in 【】 brackets.
                if (book.getName() != null)
                    holder.setText(R.id.mTextViewBookName, "【" + book.getName() + "】");
                if (book.getSummaryText() != null)
                    holder.setText(R.id.mTextViewBookContent, book.getSummaryText());
                if (book.getAuthor() != null)
                    holder.setText(R.id.mTextViewBookAuthor, "共" + book.getNum() + "人阅读");
            }
        };
        recyclerView.setAdapter(AnimationUtils.setAnimationAdapter(bookCommonAdapter));
        bookCommonAdapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = view.findViewById(R.id.mImageViewBook);
                BookDetailActivity.actionStart(SearchActivity.this, imageView, bookList.get(position).getId());

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Shows newspaper results the same way. Each row shows the paper name and latest day over a
     * fixed background, and a tap opens that paper's latest issue, passing the row view for the
     * transition.
     */
    @Override
    public void setNewspapers(final List<Newspaper> newspapers) {
        errorTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        InitRecyclerView.initLinearLayoutVERTICAL(this, recyclerView);
        CommonAdapter<Newspaper> newspaperCommonAdapter = new CommonAdapter<Newspaper>(SearchActivity.this, R.layout.more_newspaper_item, newspapers) {
            @Override
            public void convert(ViewHolder holder, Newspaper newspaper, int position) {
                holder.setText(R.id.newsName, newspaper.getPaperName());
                holder.setText(R.id.newsDate, newspaper.getLatestDay());
                holder.setLayoutImage(R.id.newsLayout, R.mipmap.baozhigengduo_bg_two);
            }
        };
        recyclerView.setAdapter(AnimationUtils.setAnimationAdapter(newspaperCommonAdapter));
        newspaperCommonAdapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                NewspaperActivity.actionStart(SearchActivity.this,view, newspapers.get(position).getPaperId(), newspapers.get(position).getLatestDay());
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void setMagazines(final List<Magazine> magazineList) {
        InitRecyclerView.initLinearLayoutVERTICAL(this, recyclerView);
        errorTextView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        CommonAdapter<Magazine> magazineCommonAdapter = new CommonAdapter<Magazine>(SearchActivity.this, R.layout.magazinemore_item, magazineList) {
            @Override
            public void convert(ViewHolder holder, Magazine magazine, int position) {
                // Prefers the small cover and falls back to the full picture when the small path
                // is null or empty.
                if (magazine.getLocalSmallPic() != null && !"".equals(magazine.getLocalSmallPic())) {
                    holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalSmallPic());
                } else {
                    holder.setImageResource(R.id.imageViewMagazine, magazine.getLocalPic());
                }
                // The hot badge in this item layout is always hidden in search results.
                holder.getImageView(R.id.hotImageView).setVisibility(View.GONE);
                if (magazine.getTitle() != null)
                    holder.setText(R.id.mTextViewName, magazine.getTitle());
                if (magazine.getPeriod() != null)
                    holder.setText(R.id.mTextViewPeriod, magazine.getPeriod());
                if (magazine.getLastDate() != null)
                    holder.setCustomText(R.id.mTextViewDate, magazine.getLastDate());
            }
        };
        recyclerView.setAdapter(AnimationUtils.setAnimationAdapter(magazineCommonAdapter));
        magazineCommonAdapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                ImageView imageView = view.findViewById(R.id.imageViewMagazine);
                MagazineDetailActivity.actionStart(SearchActivity.this, imageView, magazineList.get(position).getBrandId(),"");
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Lists hot words in rank order in the same recyclerView, without the animation wrapper used
     * for results. Rows 0 to 2 get a highlight card color with white numbers, and the rest get a
     * light card with theme-colored numbers. The number shown is position + 1, so the first row
     * reads 1.
     */
    @Override
    public void setHotWords(final List<HotWord> hotWords) {
        InitRecyclerView.initLinearLayoutVERTICAL(this, recyclerView);
        CommonAdapter<HotWord> hotWordCommonAdapter = new CommonAdapter<HotWord>(SearchActivity.this,R.layout.hotword,hotWords) {
            @Override
            public void convert(ViewHolder holder, HotWord hotWord, final int position) {
                if(position<3){
                    holder.setCardViewColor(R.id.cardView, "ffA42f");
                    holder.setTextColor(R.id.textViewNumber, getResources().getColor(R.color.white));
                } else {
                    holder.setCardViewColor(R.id.cardView, "F5F5F5");
                    holder.setTextColor(R.id.textViewNumber, getResources().getColor(R.color.theme1));
                }

                holder.setText(R.id.textViewNumber, String.valueOf(position +1));
                holder.setText(R.id.textViewWord, hotWord.getName());
            }
        };
        recyclerView.setAdapter(hotWordCommonAdapter);
        hotWordCommonAdapter.setOnItemClickLitener(new CommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears flag so the animation below does not force the keyboard open. Then it
                // fills the box, puts the cursor after the word, searches for it and opens the bar
                // as if it had been tapped.
                flag=false;
                editText.setText(hotWords.get(position).getName());
                editText.setSelection(hotWords.get(position).getName().length());
                select(hotWords.get(position).getName());
                startAnimation();
            }
            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void hideProgress(String flag) {
        progress.setVisibility(View.GONE);
        if("false".equals(flag)){
            recyclerView.setVisibility(View.GONE);
            errorTextView.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showProgress() {
        progress.setVisibility(View.VISIBLE);
        errorTextView.setVisibility(View.GONE);
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Routes the query to the presenter search that matches type; an unknown or empty type sends
     * nothing.
     */
    public void select(String key){
        switch (type) {
            case "book":
                mPresenter.selectBook(key);
                break;
            case "newspaper":
                mPresenter.selectNewspaper(key);
                break;
            case "magazine":
                mPresenter.selectMagazine(key);
                break;
            default:
                break;
        }
    }
}
