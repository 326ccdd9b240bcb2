// Stand-in for materiallockview's MaterialLockView (not served): a small working 3x3 pattern view.
// The pattern string holds the cells' numbers in drawing order, 1 to 9 row by row ("1235").
package com.amnix.materiallockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MaterialLockView extends View {
    /**
     * This stub has only Correct and Wrong, while the library's DisplayMode also has Animate.
     */
    public enum DisplayMode {
        Correct, Wrong
    }

    public static final class Cell {
        final int row, column;

        Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }
    }

    public static abstract class OnPatternListener {
        public void onPatternStart() {
        }

        public void onPatternCleared() {
        }

        public void onPatternCellAdded(List<Cell> pattern, String simplePattern) {
        }

        public void onPatternDetected(List<Cell> pattern, String simplePattern) {
        }
    }

    private final List<Cell> pattern = new ArrayList<>();
    private final boolean[][] cellStates = new boolean[3][3];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DisplayMode displayMode = DisplayMode.Correct;
    private OnPatternListener listener;

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(8);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public boolean[][] getCellStates() {
        return cellStates;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    public void clearPattern() {
        pattern.clear();
        for (boolean[] row : cellStates) java.util.Arrays.fill(row, false);
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    private String simplePattern() {
        StringBuilder builder = new StringBuilder();
        for (Cell cell : pattern) builder.append(cell.row * 3 + cell.column + 1);
        return builder.toString();
    }

    /** Adds the cell under (x, y) when the point is near its centre and the cell is not yet in the pattern. */
    private void addCellAt(float x, float y) {
        float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
        int column = (int) (x / cellWidth), row = (int) (y / cellHeight);
        // Only a cell that is touched near its centre joins the pattern. The library, like
        // Android's LockPatternView, also adds a skipped cell lying between two chosen ones, so a
        // stroke from 1 to 3 gives "123" there but "13" here.
        if (row < 0 || row > 2 || column < 0 || column > 2 || cellStates[row][column]) return;
        float dx = x - (column + 0.5f) * cellWidth, dy = y - (row + 0.5f) * cellHeight;
        float radius = Math.min(cellWidth, cellHeight) * 0.35f;
        if (dx * dx + dy * dy > radius * radius) return;
        cellStates[row][column] = true;
        pattern.add(new Cell(row, column));
        if (listener != null) listener.onPatternCellAdded(new ArrayList<>(pattern), simplePattern());
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean hadPattern = !pattern.isEmpty();
                clearPattern();
                if (hadPattern && listener != null) listener.onPatternCleared();
                if (listener != null) listener.onPatternStart();
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
                addCellAt(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                if (!pattern.isEmpty() && listener != null) listener.onPatternDetected(new ArrayList<>(pattern), simplePattern());
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 3f, cellHeight = getHeight() / 3f;
        float radius = Math.min(cellWidth, cellHeight) * 0.15f;
        int on = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x2e, 0x7d, 0x32);
        paint.setColor(on);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine((a.column + 0.5f) * cellWidth, (a.row + 0.5f) * cellHeight,
                    (b.column + 0.5f) * cellWidth, (b.row + 0.5f) * cellHeight, paint);
        }
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                paint.setColor(cellStates[row][column] ? on : Color.GRAY);
                canvas.drawCircle((column + 0.5f) * cellWidth, (row + 0.5f) * cellHeight, radius, paint);
            }
        }
    }
}
