/*
 * Draws a poll result row in three layers on each onDraw: a coloured rectangle filled to barValue
 * percent of the width, the percentage text right-aligned near the right edge, and then TextView's
 * own label on top. Each setter stores its value and calls invalidate, so the next draw uses it.
 * The view model is only held so callers can read it back.
 */
package co.norrilin.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import co.norrilin.android.viewmodel.PollOptionViewModel;
import co.norrilin.culture.pegadaian.R;

/**
 * One poll option as a result bar: the option's label over a bar filled to barValue percent (pink
 * for the user's choice, gray otherwise), with the percentage (totalVote) at its right end.
 */
public class PollOptionButton extends TextView {

    /**
     * Its colour is set by setIsPink and is shared by every draw.
     */
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint percentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PollOptionViewModel pollOptionViewModel;
    private int totalVote;
    private float barValue;

    public PollOptionButton(Context context) {
        this(context, null);
    }

    public PollOptionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12dp in pixels, e.g. 36px at density 3. The right padding is four times that (48dp,
        // 144px), leaving the label clear of the percentage drawn inside it.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding * 4, padding);
        setGravity(Gravity.CENTER_VERTICAL);
        // The text size is copied once here, so a later setTextSize on the view does not resize
        // the percentage.
        percentPaint.setTextSize(getTextSize());
        percentPaint.setTextAlign(Paint.Align.RIGHT);
        // The bar is gray until a caller chooses otherwise.
        setIsPink(false);
    }

    public void setTotalVote(int totalVote) {
        this.totalVote = totalVote;
        invalidate();
    }

    public int getTotalVote() {
        return totalVote;
    }

    public void setBarValue(float barValue) {
        // Clamped to 0..100, so 130 draws a full bar and -5 draws none.
        this.barValue = Math.max(0f, Math.min(100f, barValue));
        invalidate();
    }

    public void setIsPink(boolean pink) {
        barPaint.setColor(getResources().getColor(pink ? R.color.poll_option_bar_pink : R.color.poll_option_bar_gray));
        invalidate();
    }

    public void setPollOptionViewModel(PollOptionViewModel pollOptionViewModel) {
        this.pollOptionViewModel = pollOptionViewModel;
    }

    public PollOptionViewModel getPollOptionViewModel() {
        return pollOptionViewModel;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The bar's right edge is width × barValue / 100, e.g. 400px × 25 / 100 = 100px.
        canvas.drawRect(0, 0, getWidth() * barValue / 100f, getHeight(), barPaint);
        percentPaint.setColor(getCurrentTextColor());
        // With right alignment, x is where the text ends, inset by the left padding (12dp) from
        // the right edge. y moves the baseline by half of ascent plus descent, which centres the
        // glyphs vertically.
        canvas.drawText(totalVote + "%", getWidth() - getPaddingLeft(),
                getHeight() / 2f - (percentPaint.descent() + percentPaint.ascent()) / 2f, percentPaint);
        // Called last so that the label is drawn over the bar.
        super.onDraw(canvas);
    }
}
