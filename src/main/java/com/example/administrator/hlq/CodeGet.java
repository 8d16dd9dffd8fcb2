/*
 * An Activity subclass with no behaviour of its own.
 */
package com.example.administrator.hlq;

import android.app.Activity;

public class CodeGet extends Activity {
}
