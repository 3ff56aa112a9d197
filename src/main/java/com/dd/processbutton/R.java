package com.dd.processbutton;

public final class R {
  public static final class attr {
    public static final int pb_colorComplete=0x7f010125;
    public static final int pb_colorError=0x7f010126;
    public static final int pb_colorNormal=0x7f010104;
    public static final int pb_colorPressed=0x7f010103;
    public static final int pb_colorProgress=0x7f010124;
    public static final int pb_cornerRadius=0x7f010105;
    public static final int pb_textComplete=0x7f010122;
    public static final int pb_textError=0x7f010123;
    public static final int pb_textProgress=0x7f010121;
  }
  public static final class color {
    public static final int blue_normal=0x7f0e0011;
    public static final int blue_pressed=0x7f0e0012;
    public static final int green_complete=0x7f0e0051;
    public static final int holo_blue_bright=0x7f0e0054;
    public static final int holo_green_light=0x7f0e0055;
    public static final int holo_orange_light=0x7f0e0056;
    public static final int holo_red_light=0x7f0e0057;
    public static final int purple_progress=0x7f0e0081;
    public static final int red_error=0x7f0e0082;
  }
  public static final class dimen {
    public static final int corner_radius=0x7f0a0081;
    public static final int layer_padding=0x7f0a00b3;
  }
  public static final class drawable {
    public static final int rect_complete=0x7f0200d2;
    public static final int rect_error=0x7f0200d3;
    public static final int rect_normal=0x7f0200d4;
    public static final int rect_pressed=0x7f0200d5;
    public static final int rect_progress=0x7f0200d6;
  }
  public static final class styleable {
    public static final int[] FlatButton={
      0x7f010103, 0x7f010104, 0x7f010105
    };
    public static final int FlatButton_pb_colorNormal = 1;
    public static final int FlatButton_pb_colorPressed = 0;
    public static final int FlatButton_pb_cornerRadius = 2;
    public static final int[] ProcessButton={
      0x7f010121, 0x7f010122, 0x7f010123, 0x7f010124, 0x7f010125, 0x7f010126
    };
    public static final int ProcessButton_pb_colorComplete = 4;
    public static final int ProcessButton_pb_colorError = 5;
    public static final int ProcessButton_pb_colorProgress = 3;
    public static final int ProcessButton_pb_textComplete = 1;
    public static final int ProcessButton_pb_textError = 2;
    public static final int ProcessButton_pb_textProgress = 0;
  }
}
