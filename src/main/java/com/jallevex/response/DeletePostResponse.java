/*
 * A read-only holder for a reply that carries only a numeric status.
 */
package com.jallevex.response;

public class DeletePostResponse {

    private int status;

    public int getStatus() {
        return status;
    }
}
