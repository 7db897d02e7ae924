package com.EvneTor;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        // aapt resource value: 0x7f010000
         public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int circleCrop=0x7f010003;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010005;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        // aapt resource value: 0x7f020000
         public static final int back=0x7f020001;
        // aapt resource value: 0x7f020001
         public static final int backdata=0x7f020002;
        // aapt resource value: 0x7f020002
         public static final int black=0x7f020003;
        // aapt resource value: 0x7f020003
         public static final int bocagato=0x7f020004;
        // aapt resource value: 0x7f020004
         public static final int califica=0x7f020005;
        // aapt resource value: 0x7f020005
         public static final int calificar=0x7f020006;
        // aapt resource value: 0x7f020006
         public static final int calificarpor=0x7f020007;
        // aapt resource value: 0x7f020007
         public static final int candado=0x7f020008;
        // aapt resource value: 0x7f020008
         public static final int choosetype2=0x7f020009;
        // aapt resource value: 0x7f020009
         public static final int choosetype2por=0x7f02000a;
        // aapt resource value: 0x7f02000a
         public static final int common_full_open_on_phone=0x7f02000b;
        // aapt resource value: 0x7f02000b
         public static final int common_ic_googleplayservices=0x7f02000c;
        // aapt resource value: 0x7f02000c
         public static final int confirmarreiniciar=0x7f02000d;
        // aapt resource value: 0x7f02000d
         public static final int confirmarreiniciarpor=0x7f02000e;
        // aapt resource value: 0x7f02000e
         public static final int confirmdelete=0x7f02000f;
        // aapt resource value: 0x7f02000f
         public static final int confirmdeletepor=0x7f020010;
        // aapt resource value: 0x7f020010
         public static final int continua=0x7f020011;
        // aapt resource value: 0x7f020011
         public static final int correo=0x7f020012;
        // aapt resource value: 0x7f020012
         public static final int dia=0x7f020013;
        // aapt resource value: 0x7f020013
         public static final int dia10=0x7f020014;
        // aapt resource value: 0x7f020014
         public static final int dia2=0x7f020015;
        // aapt resource value: 0x7f020015
         public static final int dia3=0x7f020016;
        // aapt resource value: 0x7f020016
         public static final int dia4=0x7f020017;
        // aapt resource value: 0x7f020017
         public static final int dia5=0x7f020018;
        // aapt resource value: 0x7f020018
         public static final int dia6=0x7f020019;
        // aapt resource value: 0x7f020019
         public static final int dia7=0x7f02001a;
        // aapt resource value: 0x7f02001a
         public static final int dia8=0x7f02001b;
        // aapt resource value: 0x7f02001b
         public static final int dia9=0x7f02001c;
        // aapt resource value: 0x7f02001c
         public static final int dialogback=0x7f02001d;
        // aapt resource value: 0x7f02001d
         public static final int dificil=0x7f02001e;
        // aapt resource value: 0x7f02001e
         public static final int dificilmarcado=0x7f02001f;
        // aapt resource value: 0x7f02001f
         public static final int dificilpor=0x7f020020;
        // aapt resource value: 0x7f020020
         public static final int elijenivel=0x7f020021;
        // aapt resource value: 0x7f020021
         public static final int elijenivelpor=0x7f020022;
        // aapt resource value: 0x7f020022
         public static final int facil=0x7f020023;
        // aapt resource value: 0x7f020023
         public static final int facilmarcado=0x7f020024;
        // aapt resource value: 0x7f020024
         public static final int facilpor=0x7f020025;
        // aapt resource value: 0x7f020025
         public static final int felicidades=0x7f020026;
        // aapt resource value: 0x7f020026
         public static final int fondoazul=0x7f020027;
        // aapt resource value: 0x7f020027
         public static final int fondoblanco=0x7f020028;
        // aapt resource value: 0x7f020028
         public static final int fondogeneral=0x7f020029;
        // aapt resource value: 0x7f020029
         public static final int fondopausa=0x7f02002a;
        // aapt resource value: 0x7f02002a
         public static final int fondoresultadovertical=0x7f02002b;
        // aapt resource value: 0x7f02002b
         public static final int gamedifficulttype2=0x7f02002c;
        // aapt resource value: 0x7f02002c
         public static final int gamedifficulttype2por=0x7f02002d;
        // aapt resource value: 0x7f02002d
         public static final int gametype1type2=0x7f02002e;
        // aapt resource value: 0x7f02002e
         public static final int gametype2type2=0x7f02002f;
        // aapt resource value: 0x7f02002f
         public static final int gametypetype2=0x7f020030;
        // aapt resource value: 0x7f020030
         public static final int gametypetype2por=0x7f020031;
        // aapt resource value: 0x7f020031
         public static final int getout=0x7f020032;
        // aapt resource value: 0x7f020032
         public static final int getoutpor=0x7f020033;
        // aapt resource value: 0x7f020033
         public static final int globo=0x7f020034;
        // aapt resource value: 0x7f020034
         public static final int globo1=0x7f020035;
        // aapt resource value: 0x7f020035
         public static final int globo10=0x7f020036;
        // aapt resource value: 0x7f020036
         public static final int globo10explotado=0x7f020037;
        // aapt resource value: 0x7f020037
         public static final int globo10extendido=0x7f020038;
        // aapt resource value: 0x7f020038
         public static final int globo11extendido=0x7f020039;
        // aapt resource value: 0x7f020039
         public static final int globo1explotado=0x7f02003a;
        // aapt resource value: 0x7f02003a
         public static final int globo1extendido=0x7f02003b;
        // aapt resource value: 0x7f02003b
         public static final int globo2=0x7f02003c;
        // aapt resource value: 0x7f02003c
         public static final int globo2explotado=0x7f02003d;
        // aapt resource value: 0x7f02003d
         public static final int globo2extendido=0x7f02003e;
        // aapt resource value: 0x7f02003e
         public static final int globo3=0x7f02003f;
        // aapt resource value: 0x7f02003f
         public static final int globo3explotado=0x7f020040;
        // aapt resource value: 0x7f020040
         public static final int globo3extendido=0x7f020041;
        // aapt resource value: 0x7f020041
         public static final int globo4=0x7f020042;
        // aapt resource value: 0x7f020042
         public static final int globo4explotado=0x7f020043;
        // aapt resource value: 0x7f020043
         public static final int globo4extendido=0x7f020044;
        // aapt resource value: 0x7f020044
         public static final int globo5=0x7f020045;
        // aapt resource value: 0x7f020045
         public static final int globo5explotado=0x7f020046;
        // aapt resource value: 0x7f020046
         public static final int globo5extendido=0x7f020047;
        // aapt resource value: 0x7f020047
         public static final int globo6=0x7f020048;
        // aapt resource value: 0x7f020048
         public static final int globo6explotado=0x7f020049;
        // aapt resource value: 0x7f020049
         public static final int globo6extendido=0x7f02004a;
        // aapt resource value: 0x7f02004a
         public static final int globo7=0x7f02004b;
        // aapt resource value: 0x7f02004b
         public static final int globo7explotado=0x7f02004c;
        // aapt resource value: 0x7f02004c
         public static final int globo7extendido=0x7f02004d;
        // aapt resource value: 0x7f02004d
         public static final int globo8=0x7f02004e;
        // aapt resource value: 0x7f02004e
         public static final int globo8explotado=0x7f02004f;
        // aapt resource value: 0x7f02004f
         public static final int globo8extendido=0x7f020050;
        // aapt resource value: 0x7f020050
         public static final int globo9=0x7f020051;
        // aapt resource value: 0x7f020051
         public static final int globo9explotado=0x7f020052;
        // aapt resource value: 0x7f020052
         public static final int globo9extendido=0x7f020053;
        // aapt resource value: 0x7f020053
         public static final int globobomba=0x7f020054;
        // aapt resource value: 0x7f020054
         public static final int globosinfantil=0x7f020055;
        // aapt resource value: 0x7f020055
         public static final int iii01=0x7f020056;
        // aapt resource value: 0x7f020056
         public static final int iii02=0x7f020057;
        // aapt resource value: 0x7f020057
         public static final int iii03=0x7f020058;
        // aapt resource value: 0x7f020058
         public static final int iii04=0x7f020059;
        // aapt resource value: 0x7f020059
         public static final int iii05=0x7f02005a;
        // aapt resource value: 0x7f02005a
         public static final int iii06=0x7f02005b;
        // aapt resource value: 0x7f02005b
         public static final int iii07=0x7f02005c;
        // aapt resource value: 0x7f02005c
         public static final int iii08=0x7f02005d;
        // aapt resource value: 0x7f02005d
         public static final int iii09=0x7f02005e;
        // aapt resource value: 0x7f02005e
         public static final int iii10=0x7f02005f;
        // aapt resource value: 0x7f02005f
         public static final int iii11=0x7f020060;
        // aapt resource value: 0x7f020060
         public static final int iii12=0x7f020061;
        // aapt resource value: 0x7f020061
         public static final int iii13=0x7f020062;
        // aapt resource value: 0x7f020062
         public static final int iii14=0x7f020063;
        // aapt resource value: 0x7f020063
         public static final int iii15=0x7f020064;
        // aapt resource value: 0x7f020064
         public static final int iii16=0x7f020065;
        // aapt resource value: 0x7f020065
         public static final int iii17=0x7f020066;
        // aapt resource value: 0x7f020066
         public static final int iii18=0x7f020067;
        // aapt resource value: 0x7f020067
         public static final int iii19=0x7f020068;
        // aapt resource value: 0x7f020068
         public static final int iii20=0x7f020069;
        // aapt resource value: 0x7f020069
         public static final int iii21=0x7f02006a;
        // aapt resource value: 0x7f02006a
         public static final int iii22=0x7f02006b;
        // aapt resource value: 0x7f02006b
         public static final int iii23=0x7f02006c;
        // aapt resource value: 0x7f02006c
         public static final int iii24=0x7f02006d;
        // aapt resource value: 0x7f02006d
         public static final int iii25=0x7f02006e;
        // aapt resource value: 0x7f02006e
         public static final int improvedback=0x7f02006f;
        // aapt resource value: 0x7f02006f
         public static final int interleveltitletype2=0x7f020070;
        // aapt resource value: 0x7f020070
         public static final int interleveltitletype2por=0x7f020071;
        // aapt resource value: 0x7f020071
         public static final int item1choose=0x7f020072;
        // aapt resource value: 0x7f020072
         public static final int item2choose=0x7f020073;
        // aapt resource value: 0x7f020073
         public static final int item3choose=0x7f020074;
        // aapt resource value: 0x7f020074
         public static final int item4choose=0x7f020075;
        // aapt resource value: 0x7f020075
         public static final int item4type2=0x7f020076;
        // aapt resource value: 0x7f020076
         public static final int item5choose=0x7f020077;
        // aapt resource value: 0x7f020077
         public static final int item5type2=0x7f020078;
        // aapt resource value: 0x7f020078
         public static final int item6choose=0x7f020079;
        // aapt resource value: 0x7f020079
         public static final int item7choose=0x7f02007a;
        // aapt resource value: 0x7f02007a
         public static final int item8choose=0x7f02007b;
        // aapt resource value: 0x7f02007b
         public static final int evnetor=0x7f02007c;
        // aapt resource value: 0x7f02007c
         public static final int landscape=0x7f02007d;
        // aapt resource value: 0x7f02007d
         public static final int landscapenight=0x7f02007e;
        // aapt resource value: 0x7f02007e
         public static final int luna=0x7f02007f;
        // aapt resource value: 0x7f02007f
         public static final int masco1=0x7f020080;
        // aapt resource value: 0x7f020080
         public static final int masco2=0x7f020081;
        // aapt resource value: 0x7f020081
         public static final int masco3=0x7f020082;
        // aapt resource value: 0x7f020082
         public static final int masco4=0x7f020083;
        // aapt resource value: 0x7f020083
         public static final int masco5=0x7f020084;
        // aapt resource value: 0x7f020084
         public static final int menu=0x7f020085;
        // aapt resource value: 0x7f020085
         public static final int minus=0x7f020086;
        // aapt resource value: 0x7f020086
         public static final int minus0=0x7f020087;
        // aapt resource value: 0x7f020087
         public static final int minus1=0x7f020088;
        // aapt resource value: 0x7f020088
         public static final int minus2=0x7f020089;
        // aapt resource value: 0x7f020089
         public static final int minus3=0x7f02008a;
        // aapt resource value: 0x7f02008a
         public static final int mn=0x7f02008b;
        // aapt resource value: 0x7f02008b
         public static final int musicaoff=0x7f02008c;
        // aapt resource value: 0x7f02008c
         public static final int musicaon=0x7f02008d;
        // aapt resource value: 0x7f02008d
         public static final int muydificil=0x7f02008e;
        // aapt resource value: 0x7f02008e
         public static final int muydificilmarcado=0x7f02008f;
        // aapt resource value: 0x7f02008f
         public static final int muydificilpor=0x7f020090;
        // aapt resource value: 0x7f020090
         public static final int muyfacil=0x7f020091;
        // aapt resource value: 0x7f020091
         public static final int muyfacilmarcado=0x7f020092;
        // aapt resource value: 0x7f020092
         public static final int muyfacilpor=0x7f020093;
        // aapt resource value: 0x7f020093
         public static final int neverbutton=0x7f020094;
        // aapt resource value: 0x7f020094
         public static final int neverbuttonpor=0x7f020095;
        // aapt resource value: 0x7f020095
         public static final int next=0x7f020096;
        // aapt resource value: 0x7f020096
         public static final int nobutton=0x7f020097;
        // aapt resource value: 0x7f020097
         public static final int nobuttonpor=0x7f020098;
        // aapt resource value: 0x7f020098
         public static final int noche=0x7f020099;
        // aapt resource value: 0x7f020099
         public static final int noche10=0x7f02009a;
        // aapt resource value: 0x7f02009a
         public static final int noche2=0x7f02009b;
        // aapt resource value: 0x7f02009b
         public static final int noche3=0x7f02009c;
        // aapt resource value: 0x7f02009c
         public static final int noche4=0x7f02009d;
        // aapt resource value: 0x7f02009d
         public static final int noche5=0x7f02009e;
        // aapt resource value: 0x7f02009e
         public static final int noche6=0x7f02009f;
        // aapt resource value: 0x7f02009f
         public static final int noche7=0x7f0200a0;
        // aapt resource value: 0x7f0200a0
         public static final int noche8=0x7f0200a1;
        // aapt resource value: 0x7f0200a1
         public static final int noche9=0x7f0200a2;
        // aapt resource value: 0x7f0200a2
         public static final int ok=0x7f0200a3;
        // aapt resource value: 0x7f0200a3
         public static final int out=0x7f0200a4;
        // aapt resource value: 0x7f0200a4
         public static final int outnuevo=0x7f0200a5;
        // aapt resource value: 0x7f0200a5
         public static final int outnuevopor=0x7f0200a6;
        // aapt resource value: 0x7f0200a6
         public static final int pajaro=0x7f0200a7;
        // aapt resource value: 0x7f0200a7
         public static final int pajaro1=0x7f0200a8;
        // aapt resource value: 0x7f0200a8
         public static final int pajaro11=0x7f0200a9;
        // aapt resource value: 0x7f0200a9
         public static final int pajaro2=0x7f0200aa;
        // aapt resource value: 0x7f0200aa
         public static final int pajaro21=0x7f0200ab;
        // aapt resource value: 0x7f0200ab
         public static final int pajaro3=0x7f0200ac;
        // aapt resource value: 0x7f0200ac
         public static final int pajaro31=0x7f0200ad;
        // aapt resource value: 0x7f0200ad
         public static final int pajaro4=0x7f0200ae;
        // aapt resource value: 0x7f0200ae
         public static final int pajaro41=0x7f0200af;
        // aapt resource value: 0x7f0200af
         public static final int pajaro5=0x7f0200b0;
        // aapt resource value: 0x7f0200b0
         public static final int pajaro51=0x7f0200b1;
        // aapt resource value: 0x7f0200b1
         public static final int pajaro6=0x7f0200b2;
        // aapt resource value: 0x7f0200b2
         public static final int pajaro61=0x7f0200b3;
        // aapt resource value: 0x7f0200b3
         public static final int paleta=0x7f0200b4;
        // aapt resource value: 0x7f0200b4
         public static final int paloma=0x7f0200b5;
        // aapt resource value: 0x7f0200b5
         public static final int pausatexto=0x7f0200b6;
        // aapt resource value: 0x7f0200b6
         public static final int pause=0x7f0200b7;
        // aapt resource value: 0x7f0200b7
         public static final int play=0x7f0200b8;
        // aapt resource value: 0x7f0200b8
         public static final int playnuevo=0x7f0200b9;
        // aapt resource value: 0x7f0200b9
         public static final int playnuevopor=0x7f0200ba;
        // aapt resource value: 0x7f0200ba
         public static final int reintentar=0x7f0200bb;
        // aapt resource value: 0x7f0200bb
         public static final int reintentarpor=0x7f0200bc;
        // aapt resource value: 0x7f0200bc
         public static final int reset=0x7f0200bd;
        // aapt resource value: 0x7f0200bd
         public static final int resultstype2=0x7f0200be;
        // aapt resource value: 0x7f0200be
         public static final int resultstype2por=0x7f0200bf;
        // aapt resource value: 0x7f0200bf
         public static final int siguientenivel=0x7f0200c0;
        // aapt resource value: 0x7f0200c0
         public static final int siguientenivelpor=0x7f0200c1;
        // aapt resource value: 0x7f0200c1
         public static final int sol=0x7f0200c2;
        // aapt resource value: 0x7f0200c2
         public static final int sonidooff=0x7f0200c3;
        // aapt resource value: 0x7f0200c3
         public static final int sonidoon=0x7f0200c4;
        // aapt resource value: 0x7f0200c4
         public static final int soundnottype2=0x7f0200c5;
        // aapt resource value: 0x7f0200c5
         public static final int soundtype2=0x7f0200c6;
        // aapt resource value: 0x7f0200c6
         public static final int splash_animation=0x7f0200c7;
        // aapt resource value: 0x7f0200c7
         public static final int star=0x7f0200c8;
        // aapt resource value: 0x7f0200c8
         public static final int titleback=0x7f0200c9;
        // aapt resource value: 0x7f0200c9
         public static final int titletype2=0x7f0200ca;
        // aapt resource value: 0x7f0200ca
         public static final int titletype2por=0x7f0200cb;
        // aapt resource value: 0x7f0200cb
         public static final int ukonixgames=0x7f0200cc;
        // aapt resource value: 0x7f0200cc
         public static final int yesbutton=0x7f0200cd;
        // aapt resource value: 0x7f0200cd
         public static final int yesbuttonpor=0x7f0200ce;
        // aapt resource value: 0x7f0200ce
    }
    public static final class id {
        public static final int ImageView01=0x7f030000;
        // aapt resource value: 0x7f030000
         public static final int adjust_height=0x7f030001;
        // aapt resource value: 0x7f030001
         public static final int adjust_width=0x7f030002;
        // aapt resource value: 0x7f030002
         public static final int animation_list_splash=0x7f030003;
        // aapt resource value: 0x7f030003
         public static final int menu_settings=0x7f030004;
        // aapt resource value: 0x7f030004
         public static final int none=0x7f030005;
        // aapt resource value: 0x7f030005
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f040000;
        // aapt resource value: 0x7f040000
    }
    public static final class layout {
        public static final int activity_main=0x7f050000;
        // aapt resource value: 0x7f050000
         public static final int splash=0x7f050001;
        // aapt resource value: 0x7f050001
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
        // aapt resource value: 0x7f060000
    }
    public static final class raw {
        public static final int browse1=0x7f070000;
        // aapt resource value: 0x7f070000
         public static final int end1=0x7f070001;
        // aapt resource value: 0x7f070001
         public static final int end2=0x7f070002;
        // aapt resource value: 0x7f070002
         public static final int end3=0x7f070003;
        // aapt resource value: 0x7f070003
         public static final int explosion=0x7f070004;
        // aapt resource value: 0x7f070004
         public static final int explosion1=0x7f070005;
        // aapt resource value: 0x7f070005
         public static final int explosion2=0x7f070006;
        // aapt resource value: 0x7f070006
         public static final int explosion3=0x7f070007;
        // aapt resource value: 0x7f070007
         public static final int fondomusica=0x7f070008;
        // aapt resource value: 0x7f070008
         public static final int general=0x7f070009;
        // aapt resource value: 0x7f070009
         public static final int glass=0x7f07000a;
        // aapt resource value: 0x7f07000a
         public static final int good1=0x7f07000b;
        // aapt resource value: 0x7f07000b
         public static final int good2=0x7f07000c;
        // aapt resource value: 0x7f07000c
         public static final int good3=0x7f07000d;
        // aapt resource value: 0x7f07000d
         public static final int good4=0x7f07000e;
        // aapt resource value: 0x7f07000e
         public static final int ladrido=0x7f07000f;
        // aapt resource value: 0x7f07000f
         public static final int metal=0x7f070010;
        // aapt resource value: 0x7f070010
         public static final int miau=0x7f070011;
        // aapt resource value: 0x7f070011
         public static final int nuevo=0x7f070012;
        // aapt resource value: 0x7f070012
         public static final int organic=0x7f070013;
        // aapt resource value: 0x7f070013
         public static final int pajaro1=0x7f070014;
        // aapt resource value: 0x7f070014
         public static final int pajaro2=0x7f070015;
        // aapt resource value: 0x7f070015
         public static final int plastic=0x7f070016;
        // aapt resource value: 0x7f070016
         public static final int ronroneo=0x7f070017;
        // aapt resource value: 0x7f070017
         public static final int thick1=0x7f070018;
        // aapt resource value: 0x7f070018
         public static final int thick2=0x7f070019;
        // aapt resource value: 0x7f070019
         public static final int thick3=0x7f07001a;
        // aapt resource value: 0x7f07001a
         public static final int vapor=0x7f07001b;
        // aapt resource value: 0x7f07001b
    }
    public static final class string {
        public static final int accept=0x7f080000;
        // aapt resource value: 0x7f080000
         public static final int app_name=0x7f080001;
        // aapt resource value: 0x7f080001
         public static final int auth_google_play_services_client_facebook_display_name=0x7f080002;
        // aapt resource value: 0x7f080002
         public static final int auth_google_play_services_client_google_display_name=0x7f080003;
        // aapt resource value: 0x7f080003
         public static final int banner_ad_unit_id=0x7f080004;
        // aapt resource value: 0x7f080004
         public static final int common_android_wear_notification_needs_update_text=0x7f080005;
        // aapt resource value: 0x7f080005
         public static final int common_android_wear_update_text=0x7f080006;
        // aapt resource value: 0x7f080006
         public static final int common_android_wear_update_title=0x7f080007;
        // aapt resource value: 0x7f080007
         public static final int common_google_play_services_api_unavailable_text=0x7f080008;
        // aapt resource value: 0x7f080008
         public static final int common_google_play_services_enable_button=0x7f080009;
        // aapt resource value: 0x7f080009
         public static final int common_google_play_services_enable_text=0x7f08000a;
        // aapt resource value: 0x7f08000a
         public static final int common_google_play_services_enable_title=0x7f08000b;
        // aapt resource value: 0x7f08000b
         public static final int common_google_play_services_error_notification_requested_by_msg=0x7f08000c;
        // aapt resource value: 0x7f08000c
         public static final int common_google_play_services_install_button=0x7f08000d;
        // aapt resource value: 0x7f08000d
         public static final int common_google_play_services_install_text_phone=0x7f08000e;
        // aapt resource value: 0x7f08000e
         public static final int common_google_play_services_install_text_tablet=0x7f08000f;
        // aapt resource value: 0x7f08000f
         public static final int common_google_play_services_install_title=0x7f080010;
        // aapt resource value: 0x7f080010
         public static final int common_google_play_services_invalid_account_text=0x7f080011;
        // aapt resource value: 0x7f080011
         public static final int common_google_play_services_invalid_account_title=0x7f080012;
        // aapt resource value: 0x7f080012
         public static final int common_google_play_services_needs_enabling_title=0x7f080013;
        // aapt resource value: 0x7f080013
         public static final int common_google_play_services_network_error_text=0x7f080014;
        // aapt resource value: 0x7f080014
         public static final int common_google_play_services_network_error_title=0x7f080015;
        // aapt resource value: 0x7f080015
         public static final int common_google_play_services_notification_needs_update_title=0x7f080016;
        // aapt resource value: 0x7f080016
         public static final int common_google_play_services_notification_ticker=0x7f080017;
        // aapt resource value: 0x7f080017
         public static final int common_google_play_services_sign_in_failed_text=0x7f080018;
        // aapt resource value: 0x7f080018
         public static final int common_google_play_services_sign_in_failed_title=0x7f080019;
        // aapt resource value: 0x7f080019
         public static final int common_google_play_services_unknown_issue=0x7f08001a;
        // aapt resource value: 0x7f08001a
         public static final int common_google_play_services_unsupported_text=0x7f08001b;
        // aapt resource value: 0x7f08001b
         public static final int common_google_play_services_unsupported_title=0x7f08001c;
        // aapt resource value: 0x7f08001c
         public static final int common_google_play_services_update_button=0x7f08001d;
        // aapt resource value: 0x7f08001d
         public static final int common_google_play_services_update_text=0x7f08001e;
        // aapt resource value: 0x7f08001e
         public static final int common_google_play_services_update_title=0x7f08001f;
        // aapt resource value: 0x7f08001f
         public static final int common_google_play_services_updating_text=0x7f080020;
        // aapt resource value: 0x7f080020
         public static final int common_google_play_services_updating_title=0x7f080021;
        // aapt resource value: 0x7f080021
         public static final int common_open_on_phone=0x7f080022;
        // aapt resource value: 0x7f080022
         public static final int create_calendar_message=0x7f080023;
        // aapt resource value: 0x7f080023
         public static final int create_calendar_title=0x7f080024;
        // aapt resource value: 0x7f080024
         public static final int decline=0x7f080025;
        // aapt resource value: 0x7f080025
         public static final int hello_world=0x7f080026;
        // aapt resource value: 0x7f080026
         public static final int menu_settings=0x7f080027;
        // aapt resource value: 0x7f080027
         public static final int store_picture_message=0x7f080028;
        // aapt resource value: 0x7f080028
         public static final int store_picture_title=0x7f080029;
        // aapt resource value: 0x7f080029
         public static final int title_activity_main=0x7f08002a;
        // aapt resource value: 0x7f08002a
    }
    public static final class style {
        public static final int AppTheme=0x7f090000;
        // aapt resource value: 0x7f090000
         public static final int Theme_IAPTheme=0x7f090001;
        // aapt resource value: 0x7f090001
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize com.EvneTor:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes com.EvneTor:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId com.EvneTor:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.EvneTor.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link com.EvneTor.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.EvneTor:adSizes
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link com.EvneTor.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.

          @attr name com.EvneTor:adUnitId
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LoadingImageView_circleCrop com.EvneTor:circleCrop}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.EvneTor:imageAspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.EvneTor:imageAspectRatioAdjust}</code></td><td></td></tr>
           </table>
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link com.EvneTor.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_circleCrop = 0;
        /**
          <p>This symbol is the offset where the {@link com.EvneTor.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link com.EvneTor.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    };
}
