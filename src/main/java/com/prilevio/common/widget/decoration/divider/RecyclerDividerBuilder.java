/*
 * Collects a height and margins, then build creates an ItemDecoration that reserves that many
 * pixels under every row and paints a line there. The values are copied into finals at build time,
 * so later setter calls affect only decorations built afterwards.
 */
package com.prilevio.common.widget.decoration.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Builds a line drawn under each row, in pixels high, inset by the left and right margins
 */
public class RecyclerDividerBuilder {

    /**
     * Height and margins are raw pixels, and no dp conversion happens here.
     */
    private int height = 1;
    private int marginLeft;
    private int marginRight;

    public RecyclerDividerBuilder(Context context) {
    }

    public RecyclerDividerBuilder setHeight(int height) {
        this.height = height;
        return this;
    }

    public RecyclerDividerBuilder setMargin(int left, int right) {
        this.marginLeft = left;
        this.marginRight = right;
        return this;
    }

    public RecyclerView.ItemDecoration build() {
        final Paint paint = new Paint();
        paint.setColor(Color.rgb(0xE5, 0xE5, 0xE5));
        final int h = height;
        final int left = marginLeft;
        final int right = marginRight;
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // The bottom offset makes the space the line is drawn in. Without it, the line
                // would sit under the next row, which is drawn after onDraw.
                outRect.set(0, 0, 0, h);
            }

            @Override
            public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                // Only attached children are drawn: one line per visible row, the last row
                // included.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    // The line spans the parent's width minus padding and margins. Width 1080 with
                    // padding 0 and margins 30 and 30 gives x from 30 to 1050.
                    canvas.drawRect(parent.getPaddingLeft() + left, child.getBottom(),
                            parent.getWidth() - parent.getPaddingRight() - right, child.getBottom() + h, paint);
                }
            }
        };
    }
}
