/*
 * Stand-in for Tinker's LoadReporter (Tencent's hot-fix engine, not served here), so that Bugly's
 * Beta.installTinker() can load its classes. It applies no patch.
 */
package com.tencent.tinker.lib.reporter;

public interface LoadReporter {
}
