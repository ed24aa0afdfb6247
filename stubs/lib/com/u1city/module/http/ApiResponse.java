// Stand-in for the outside HTTP module.
package com.u1city.module.http;

public class ApiResponse {

    private String result;

    public ApiResponse(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
