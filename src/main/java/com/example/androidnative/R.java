package com.example.androidnative;

public final class R {

    private R() {
    	
    }

    public static final class dimen {
        private dimen() {
        	
        }

        public static final int activity_horizontal_margin=0x7f030000;
        public static final int activity_vertical_margin=0x7f030001;
    }

    public static final class drawable {
        private drawable() {
        	
        }

        public static final int ic_launcher=0x7f040000;
        public static final int ic_plusone_medium_off_client=0x7f040001;
        public static final int ic_plusone_small_off_client=0x7f040002;
        public static final int ic_plusone_standard_off_client=0x7f040003;
        public static final int ic_plusone_tall_off_client=0x7f040004;
    }

    public static final class id {
        private id() {
        	
        }

        public static final int action_settings=0x7f050000;
    }

    public static final class layout {
        private layout() {
        	
        }

        public static final int activity_main=0x7f060000;
    }

    public static final class menu {
        private menu() {
        	
        }

        public static final int main=0x7f070000;
    }

    public static final class string {
        private string() {
        	
        }

    
        public static final int action_settings=0x7f090005;
      
        public static final int app_name=0x7f090007;
        public static final int hello_world=0x7f090016;
    }

    public static final class style {
        private style() {
        	
        }

   
        public static final int AppBaseTheme=0x7f0a0000;
       
        public static final int AppTheme=0x7f0a0001;
        public static final int Theme_AppInvite_Preview=0x7f0a0004;

     
        public static final int Theme_AppInvite_Preview_Base=0x7f0a0005;
    }
}
