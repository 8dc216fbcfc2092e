/*
 * Declares one presenter call that sends an ID, a type and a token.
 */
package com.jallevex.contracl;

public interface TokenContract {
    interface Presenter {

        void bfJobPhoneTokenInsert(int ID, int type, String token);

    }
}
