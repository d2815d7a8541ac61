/* TODO */
package com.pridalio.android.gamebase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import java.util.List;
import java.util.Map;
import com.pridalio.android.gamebase.auth.data.*;
import com.pridalio.android.gamebase.auth.mapping.data.*;
import com.pridalio.android.gamebase.auth.transfer.data.*;
import com.pridalio.android.gamebase.base.auth.*;
import com.pridalio.android.gamebase.base.purchase.*;
import com.pridalio.android.gamebase.base.push.*;
import com.pridalio.android.gamebase.base.push.data.*;
import com.pridalio.android.gamebase.base.data.*;
import com.pridalio.android.gamebase.terms.*;
import com.pridalio.android.gamebase.terms.data.*;
import com.pridalio.android.gamebase.contact.*;
import com.pridalio.android.gamebase.community.*;
import com.pridalio.android.gamebase.imagenotice.*;
import com.pridalio.android.gamebase.analytics.data.*;

public final class g2_2 {
    private static final g2_2 INSTANCE = new g2_2();
    public static g2_2 b() { return INSTANCE; }
    void a(Context c) {}
    public boolean h() { return false; }
    public int e() { return 0; }
    public String g() { return null; }
}
