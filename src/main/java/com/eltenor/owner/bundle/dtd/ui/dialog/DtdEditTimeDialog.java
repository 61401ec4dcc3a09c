/*
 * A bottom dialog type with no layout or behaviour of its own.
 */
package com.eltenor.owner.bundle.dtd.ui.dialog;

import com.kongzue.dialogx.dialogs.BottomDialog;

public class DtdEditTimeDialog extends BottomDialog {
}
