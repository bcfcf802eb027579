package com.zalmerio.mywidget.widget;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        /** 动画高度
         */
        public static final int drawable_height=0x7f010002;
        /** 动画数量
         */
        public static final int drawable_num=0x7f010000;
        /** 动画宽度
         */
        public static final int drawable_width=0x7f010001;
        /** 动画刷新间隔时间
         */
        public static final int interval_millis=0x7f010003;
    }
    public static final class styleable {
        /** Attributes that can be used with a MyGif.
         */
        public static final int[] MyGif = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003
        };
        /**
         * <p>This symbol is the offset where the {@link com.zalmerio.mywidget.widget.R.attr#drawable_height}
         * attribute's value can be found in the {@link #MyGif} array.
         */
        public static final int MyGif_drawable_height = 2;
        /**
         * <p>This symbol is the offset where the {@link com.zalmerio.mywidget.widget.R.attr#drawable_num}
         * attribute's value can be found in the {@link #MyGif} array.
         */
        public static final int MyGif_drawable_num = 0;
        /**
         * <p>This symbol is the offset where the {@link com.zalmerio.mywidget.widget.R.attr#drawable_width}
         * attribute's value can be found in the {@link #MyGif} array.
         */
        public static final int MyGif_drawable_width = 1;
        /**
         * <p>This symbol is the offset where the {@link com.zalmerio.mywidget.widget.R.attr#interval_millis}
         * attribute's value can be found in the {@link #MyGif} array.
         */
        public static final int MyGif_interval_millis = 3;
    }
}
