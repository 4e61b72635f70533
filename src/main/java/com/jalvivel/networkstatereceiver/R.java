package com.jalvivel.networkstatereceiver;

public final class R
{

    private R()
    {

    }

}
