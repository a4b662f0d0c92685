/*
 * Abstract base that joins ApkDialogHost with the DialogHolder interface and adds no members.
 */
package app.crash;

import core.ApkDialogHost;
import core.DialogHolder;

public abstract class BaseActivity2 extends ApkDialogHost implements DialogHolder {
}
