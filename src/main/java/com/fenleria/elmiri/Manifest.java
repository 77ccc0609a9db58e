package com.fenleria.elmiri;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.fenleria.elmiri.permission.C2D_MESSAGE";
    }
}
