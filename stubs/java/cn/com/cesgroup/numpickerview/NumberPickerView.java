// Stand-in for NumberPickerView (cn.com.cesgroup.numpickerview, not served here): only the members
// this app calls. A horizontal LinearLayout "-" [number] "+": the number stays within
// [minDefaultNum, min(maxValue, currentInventory)]; going past a bound leaves the number there and
// tells the OnClickInputListener (onWarningForInventory / onWarningMaxInput / onWarningMinInput);
// typing reports to the OnInputNumberListener (TextWatcher-shaped). Written from the app's callers.
// Views carry the tags "numpicker_sub", "numpicker_num", "numpicker_add".
package cn.com.cesgroup.numpickerview;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class NumberPickerView extends LinearLayout {

    /** Told when a change is refused because it passes a bound. */
    public interface OnClickInputListener {
        /** The wanted number passes the stock; {@code inventory} is the stock. */
        void onWarningForInventory(int inventory);

        /** The wanted number passes the maximum; {@code currentMaxValue} is the maximum. */
        void onWarningMaxInput(int currentMaxValue);

        /** The wanted number is below the minimum; {@code currentMinValue} is the minimum. */
        void onWarningMinInput(int currentMinValue);
    }

    /** Text changes of the number field. */
    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable editable);
    }

    private final Button subButton;
    private final Button addButton;
    private final EditText numText;
    private int maxValue = Integer.MAX_VALUE;
    private int currentInventory = Integer.MAX_VALUE;
    private int minDefaultNum = 1;
    private OnClickInputListener onClickInputListener;
    private OnInputNumberListener onInputNumberListener;
    private boolean adjusting;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float dp = getResources().getDisplayMetrics().density;

        subButton = new Button(context);
        subButton.setText("-");
        subButton.setTag("numpicker_sub");
        subButton.setOnClickListener(v -> subNum());
        addView(subButton, new LayoutParams((int) (40 * dp), LayoutParams.WRAP_CONTENT));

        numText = new EditText(context);
        numText.setTag("numpicker_num");
        numText.setInputType(InputType.TYPE_CLASS_NUMBER);
        numText.setGravity(Gravity.CENTER);
        numText.setMinWidth((int) (48 * dp));
        numText.setText(String.valueOf(minDefaultNum));
        numText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onInputNumberListener != null) onInputNumberListener.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onInputNumberListener != null) onInputNumberListener.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!adjusting) checkTyped(s);
                if (onInputNumberListener != null) onInputNumberListener.afterTextChanged(s);
            }
        });
        addView(numText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        addButton = new Button(context);
        addButton.setText("+");
        addButton.setTag("numpicker_add");
        addButton.setOnClickListener(v -> addNum());
        addView(addButton, new LayoutParams((int) (40 * dp), LayoutParams.WRAP_CONTENT));
    }

    /** The largest number one may pick. */
    public NumberPickerView setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    /** The stock: one may not pick more than this either. */
    public NumberPickerView setCurrentInventory(int inventory) {
        this.currentInventory = inventory;
        return this;
    }

    /** The smallest number one may pick. */
    public NumberPickerView setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        return this;
    }

    /** Shows {@code num} when it is within the bounds, else warns and keeps the shown number. */
    public NumberPickerView setCurrentNum(int num) {
        if (num < minDefaultNum) {
            warnMin();
        } else if (num > upperBound()) {
            warnMax();
        } else {
            setNum(num);
        }
        return this;
    }

    public NumberPickerView setmOnClickInputListener(OnClickInputListener listener) {
        this.onClickInputListener = listener;
        return this;
    }

    public NumberPickerView setOnInputNumberListener(OnInputNumberListener listener) {
        this.onInputNumberListener = listener;
        return this;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getCurrentInventory() {
        return currentInventory;
    }

    public int getMinDefaultNum() {
        return minDefaultNum;
    }

    /** The shown number (the minimum when the field is empty or not a number). */
    public int getNumText() {
        try {
            String s = numText.getText().toString().trim();
            return TextUtils.isEmpty(s) ? minDefaultNum : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return minDefaultNum;
        }
    }

    public EditText getEditText() {
        return numText;
    }

    public void addNum() {
        int n = getNumText();
        if (n + 1 > upperBound()) {
            warnMax();
        } else {
            setNum(n + 1);
        }
    }

    public void subNum() {
        int n = getNumText();
        if (n - 1 < minDefaultNum) {
            warnMin();
        } else {
            setNum(n - 1);
        }
    }

    private int upperBound() {
        return Math.min(maxValue, currentInventory);
    }

    private void setNum(int n) {
        String s = String.valueOf(n);
        if (!s.equals(numText.getText().toString())) {
            numText.setText(s);
            numText.setSelection(s.length());
        }
    }

    private void warnMax() {
        if (onClickInputListener == null) return;
        if (currentInventory < maxValue) {
            onClickInputListener.onWarningForInventory(currentInventory);
        } else {
            onClickInputListener.onWarningMaxInput(maxValue);
        }
    }

    private void warnMin() {
        if (onClickInputListener != null) onClickInputListener.onWarningMinInput(minDefaultNum);
    }

    /** A typed number above the upper bound is brought back to it (with a warning). */
    private void checkTyped(Editable s) {
        String text = s.toString().trim();
        if (TextUtils.isEmpty(text)) return;
        int n;
        try {
            n = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            n = Integer.MAX_VALUE;
        }
        if (n > upperBound()) {
            warnMax();
            adjusting = true;
            try {
                setNum(Math.max(minDefaultNum, upperBound()));
            } finally {
                adjusting = false;
            }
        } else if (n < minDefaultNum) {
            warnMin();
        }
    }
}
