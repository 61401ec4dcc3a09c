/*
 * Builds and shows DialogX dialogs for text input, plain messages, confirmations, date pickers and
 * a time sheet, and returns the dialog so the caller can keep a handle to it. The picker methods
 * share one pattern: inflate a layout, show a MessageDialog with OK and Cancel buttons, and inside
 * the custom view's onBind build the picker on that inflated view. There they also set an OK
 * listener that calls the picker's confirm() before the dialog closes. The DatePicker's change
 * listener forwards each reported value to the DateCallback, while the TimeSheet gets the
 * TimeSheetCallback directly. Several short methods only delegate: showDatePicker,
 * showDateTimePicker, showDateRange and showDateTimeSheet.
 */
package com.meltevel.community.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.meltevel.community.R;
import com.meltevel.community.common.util.StringUtils2;
import com.meltevel.community.common.weiget.datepicker.DatePicker;
import com.meltevel.community.common.weiget.date.data.Type;
import com.meltevel.community.common.weiget.picker.TimeSheet;
import com.meltevel.community.common.weiget.picker.listener.OnDateChangedListener;
import com.meltevel.community.dialog.listener.DateCallback;
import com.meltevel.community.dialog.listener.InputCallback;
import com.meltevel.community.dialog.listener.TimeSheetCallback;

import java.util.Date;

/**
 * Dialog 工厂
 */
public class DialogFactory {

    /**
     * 输入框
     * @param activity
     * @param text
     * @param required
     * @param hint
     * @param callback
     * @return
     */
    public static InputDialog showInputDialog(@NonNull final AppCompatActivity activity, String text, final boolean required,
                                                String hint, final InputCallback callback) {
        // Text that StringUtils2.isEmpty reports as empty is replaced by "", so the input field
        // always receives a non-null starting value.
        text = StringUtils2.isEmpty(text)? "" : text;

        // The message is set to null, so the dialog shows only the input field with its hint, and
        // it gets only an OK button.
        InputDialog inputDialog = InputDialog.build().setInputText(text)
                .setInputHintText(hint)
                .setMessage(null)
                .setOkButton("确定", new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View view, String inputStr) {
                        // Returning true from a DialogX button listener keeps the dialog open. For
                        // example, with required=true and input "", the dialog stays open and the
                        // callback is not called; with required=false and input "", the callback
                        // gets "" and the dialog closes.
                        if (required && StringUtils2.isEmpty(inputStr)) {
                            // 不关闭对话框
                            return true;
                        } else {
                            // 回调通知
                            if (null != callback) {
                                // The callback is optional; when it is null, OK just closes the
                                // dialog.
                                callback.onConfirm(inputStr);
                            }

                            // 关闭对话框
                            return false;
                        }
                    }
                });

        // The dialog is shown before it is returned, so the caller gets a dialog that is already
        // visible.
        inputDialog.show();

        return inputDialog;
    }

    /**
     * Single-button message dialog; it uses the same button orientation value 1 as every other
     * MessageDialog in this class.
     */
    public static MessageDialog showMessageDialog(@NonNull final AppCompatActivity activity, String title, String content, String buttonText) {
        MessageDialog messageDialog = MessageDialog.show(title, content, buttonText).setButtonOrientation(1);

        return messageDialog;
    }

    /**
     * Two-button variant of showMessageDialog, with the OK text first and the Cancel text second.
     */
    public static MessageDialog showConfirmDialog(@NonNull final AppCompatActivity activity, String title, String content,
                                                  String okStr, String cancelStr) {
        MessageDialog messageDialog = MessageDialog.show(title, content, okStr, cancelStr).setButtonOrientation(1);

        return messageDialog;
    }

    /**
     * 时间选择
     * @param activity 上下文
     * @param title 标题
     * @param date 日期
     * @param detail 是否需要显示详细日期
     * @param minDate 最小日期
     * @param maxDate 最大日期
     * @param callback 回调
     * @return 返回 Dialog
     */
    public static MessageDialog showDatePickerWithType(@NonNull final AppCompatActivity activity, String title, Date date,
                                                       final boolean detail, Date minDate, Date maxDate, final DateCallback callback) {
        // The layout is inflated once per call and given to OnBindView. The picker below is built
        // on this same contentView rather than on the rootView that onBind receives.
        final View contentView
                = LayoutInflater.from(activity).inflate(R.layout.timepicker_layout, null);

        // An empty title becomes "" and the message is null, so the dialog body is only the
        // inflated picker view.
        MessageDialog messageDialog = MessageDialog.show(StringUtils2.isEmpty(title)? "" : title, (String) null, "确定", "取消")
                .setButtonOrientation(1)
                .setCustomView(new OnBindView<MessageDialog>(contentView) {
                    @Override
                    public void onBind(MessageDialog dialog, View rootView) {
                        // 创建 DataPicker
                        DatePicker.DatePickerBuilder datePickerBuilder = new DatePicker.DatePickerBuilder()
                            .setOnDateChangedListener(new OnDateChangedListener() {
                                @Override
                                public void onDateChanged(DatePicker view, long mills) {
                                    // Every change the picker reports goes straight to the
                                    // callback as a Date built from its milliseconds. The callback
                                    // is not null-checked, so callers must pass one.
                                    callback.onDateSelected(new Date(mills));
                                }
                            })
                            .setYearText("年")
                            .setMonthText("月")
                            .setDayText("日")
                            .setHourText("时")
                            .setMinuteText("分")
                            .setCyclic(false)
                            // 默认日期
                            .setCurrentMillis((date == null? new Date() : date).getTime())
                            .setNormalColor(activity.getResources().getColor(R.color.label_selector_blue_normal))
                            .setSelectedColor(activity.getResources().getColor(R.color.label_selector_blue_pressed));
                        // Bounds are applied only when given; a null minDate or maxDate leaves
                        // that end to the builder's own default.
                        if(null != minDate) {
                            datePickerBuilder.setMinMillis(minDate.getTime());
                        }
                        if(null != maxDate) {
                            datePickerBuilder.setMaxMillis(maxDate.getTime());
                        }
                        // detail=true picks Type.YEAR_MONTH_DAY, and false picks Type.YEAR_MONTH.
                        // showDatePicker always passes true.
                        if(detail) {
                            datePickerBuilder.setType(Type.YEAR_MONTH_DAY);
                        } else {
                            datePickerBuilder.setType(Type.YEAR_MONTH);
                        }
                        // The picker is bound to contentView here, so it exists only from onBind
                        // on; that is why the OK listener is set inside onBind.
                        DatePicker datePicker = datePickerBuilder.build(contentView);

                        // This replaces the OK listener, so pressing OK calls confirm() on the
                        // picker built in this same onBind.
                        dialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                datePicker.confirm();

                                // Returning false lets the dialog close after confirm().
                                return false;
                            }
                        });
                    }
                });

        // MessageDialog.show was used above, so the returned dialog is already showing.
        return messageDialog;
    }

    /**
     * A full date picker with no title, detail set to true and no min or max bound.
     */
    public static MessageDialog showDatePicker(@NonNull final AppCompatActivity activity, Date date, final DateCallback callback) {
        return showDatePickerWithType(activity, "", date, true, null, null, callback);
    }

    /**
     * Same flow as showDatePickerWithType, but with no detail flag: the type is fixed to Type.ALL
     * and a single current date is preselected.
     */
    public static MessageDialog showDateRangePicker(@NonNull final AppCompatActivity activity, String title, Date date,
                                                    Date minDate, Date maxDate, final DateCallback callback) {
        final View contentView
                = LayoutInflater.from(activity).inflate(R.layout.timepicker_layout, null);

        MessageDialog messageDialog = MessageDialog.show(StringUtils2.isEmpty(title)? "" : title, (String) null, "确定", "取消")
                .setButtonOrientation(1)
                .setCustomView(new OnBindView<MessageDialog>(contentView) {
                    @Override
                    public void onBind(MessageDialog dialog, View rootView) {
                        // 创建 DataPicker
                        DatePicker.DatePickerBuilder datePickerBuilder = new DatePicker.DatePickerBuilder()
                                .setOnDateChangedListener(new OnDateChangedListener() {
                                    @Override
                                    public void onDateChanged(DatePicker view, long mills) {
                                        // As in showDatePickerWithType, each change is forwarded
                                        // at once and the callback must not be null.
                                        callback.onDateSelected(new Date(mills));
                                    }
                                })
                                .setYearText("年")
                                .setMonthText("月")
                                .setDayText("日")
                                .setHourText("时")
                                .setMinuteText("分")
                                .setCyclic(false)
                                .setType(Type.ALL)
                                // 默认日期
                                .setCurrentMillis((date == null? new Date() : date).getTime())
                                .setNormalColor(activity.getResources().getColor(R.color.label_selector_blue_normal))
                                .setSelectedColor(activity.getResources().getColor(R.color.label_selector_blue_pressed));
                        // Bounds are optional; a null date leaves that side unset.
                        if(null != minDate) {
                            datePickerBuilder.setMinMillis(minDate.getTime());
                        }
                        if(null != maxDate) {
                            datePickerBuilder.setMaxMillis(maxDate.getTime());
                        }
                        DatePicker datePicker = datePickerBuilder.build(contentView);

                        // The OK listener is set after build so that it can reach the picker and
                        // call confirm() before the dialog closes.
                        dialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                datePicker.confirm();

                                return false;
                            }
                        });
                    }
                });

        return messageDialog;
    }

    /**
     * Date and time picker; the same dialog as showDateRangePicker.
     */
    public static MessageDialog showDateTimePicker(@NonNull final AppCompatActivity activity, String title, Date date,
                                                   Date minDate, Date maxDate, final DateCallback callback) {
        // Delegates with every argument unchanged, so it behaves exactly like showDateRangePicker.
        return showDateRangePicker(activity, title, date, minDate, maxDate, callback);
    }

    public static MessageDialog showDateRange(@NonNull final AppCompatActivity activity, Date date,
                                              Date minDate, Date maxDate, final DateCallback callback) {
        // Delegates with an empty title, which showDateRangePicker passes on as "".
        return showDateRangePicker(activity, "", date, minDate, maxDate, callback);
    }

    public static MessageDialog showDateTimeSheet(@NonNull final AppCompatActivity activity, long time, final TimeSheetCallback callback) {
        // Delegates with an empty title; time is passed through unchanged.
        return showDateTimeSheetTitled(activity, "", time, callback);
    }

    public static MessageDialog showDateTimeSheetTitled(@NonNull final AppCompatActivity activity, String title,
                                                        long time, final TimeSheetCallback callback) {
        // Uses datetimesheet_layout rather than the timepicker layout used by the date pickers.
        final View contentView
                = LayoutInflater.from(activity).inflate(R.layout.datetimesheet_layout, null);

        MessageDialog messageDialog = MessageDialog.show(StringUtils2.isEmpty(title)? "" : title, (String) null, "确定", "取消")
                .setButtonOrientation(1)
                .setCustomView(new OnBindView<MessageDialog>(contentView) {
                    @Override
                    public void onBind(MessageDialog dialog, View rootView) {
                        // 创建 TimeSheet
                        TimeSheet timeSheet = new TimeSheet(contentView, time, callback);

                        // The TimeSheet already received the callback in its constructor, so OK
                        // only needs to call confirm() to report the selection.
                        dialog.setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                timeSheet.confirm();

                                // Returning false closes the dialog after confirm().
                                return false;
                            }
                        });
                    }
                });

        return messageDialog;
    }

}
