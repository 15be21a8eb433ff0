/* Stand-in for the iflashbuy library's AndroidTagView TagContainerLayout (com.iflashbuy.library.widget.androidtagview): lays its tags out in wrapping rows and reports clicks to the OnTagClickListener. */
package com.iflashbuy.library.widget.androidtagview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Only wraps tags into plain rows; the library's TagContainerLayout also draws a bordered
 * background and offers settings such as max lines, gravity and tag themes, none of which exist
 * here.
 */
public class TagContainerLayout extends ViewGroup {

    private TagView.OnTagClickListener onTagClickListener;
    private final int horizontalInterval;
    private final int verticalInterval;

    public TagContainerLayout(Context context) {
        this(context, null);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagContainerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        horizontalInterval = (int) (8 * density);
        verticalInterval = (int) (6 * density);
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTags(List<String> tags) {
        removeAllTags();
        if (tags != null) {
            for (String tag : tags) {
                addTag(tag);
            }
        }
    }

    public void addTag(String text) {
        final TagView tagView = new TagView(getContext(), text);
        tagView.getTextView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(indexOfChild(tagView), tagView.getText());
                }
            }
        });
        tagView.getTextView().setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagLongClick(indexOfChild(tagView), tagView.getText());
                }
                return true;
            }
        });
        tagView.getCrossView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagCrossClick(indexOfChild(tagView));
                }
            }
        });
        addView(tagView);
    }

    public void removeTag(int position) {
        removeViewAt(position);
    }

    public void removeAllTags() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + verticalInterval;
                x = 0;
                rowHeight = 0;
            }
            x += w + horizontalInterval;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, x - horizontalInterval);
        }
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + verticalInterval;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalInterval;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
