// Stand-in for Aria's download annotations (com.arialyy.annotations, not served): markers only; the app's
// X$$DownloadListenerProxy classes are what the Aria replacement binds.
package com.arialyy.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public @interface Download {
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onWait { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onPre { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskStart { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskRunning { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskResume { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskStop { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskCancel { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskFail { String[] value() default {}; }
    @Target(ElementType.METHOD) @Retention(RetentionPolicy.CLASS) @interface onTaskComplete { String[] value() default {}; }
}
