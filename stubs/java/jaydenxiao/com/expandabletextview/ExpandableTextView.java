/*
 * Stand-in for the ExpandableTextView library (jaydenxiao.com.expandabletextview), which no
 * registry serves. Shows its text cut to a few lines with a "全文" label when it is longer; a tap
 * opens it whole ("收起" folds it again). An empty text hides the view.
 */
package jaydenxiao.com.expandabletextview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int COLLAPSED_LINES = 4;
    private final TextView mText;
    private final TextView mToggle;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mText = new TextView(context);
        mToggle = new TextView(context);
        mToggle.setText("全文");
        addView(mText);
        addView(mToggle);
        setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        mText.setText(text);
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        mToggle.setText(mExpanded ? "收起" : "全文");
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mText.setMaxLines(Integer.MAX_VALUE);
        mToggle.setVisibility(GONE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mText.getLineCount() > COLLAPSED_LINES) {
            mToggle.setVisibility(VISIBLE);
            if (!mExpanded) {
                mText.setMaxLines(COLLAPSED_LINES);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
