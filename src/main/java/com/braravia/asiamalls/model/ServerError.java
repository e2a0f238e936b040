/*
 * Holds an error's status code as text, its message and title, and a flag marking validation
 * errors. There is no no-argument constructor, so every instance starts from one of the two shown.
 */
package com.braravia.asiamalls.model;

public class ServerError {

    public String statusCode;
    public String errorMsg;
    public String errorTitle;

    public boolean isValidationError;

    public ServerError(String statusCode, String errorMsg, boolean isValidationError) {
        this.statusCode = statusCode;
        this.errorMsg = errorMsg;
        // The title starts as an empty string rather than null; supply one through the
        // four-argument constructor or setErrorTitle.
        this.errorTitle = "";

        this.isValidationError = isValidationError;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public boolean isValidationError() {
        return isValidationError;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Writes the isValidationError field even though the setter name drops the is prefix.
     */
    public void setValidationError(boolean validationError) {
        isValidationError = validationError;
    }

    public ServerError(String statusCode, String errorMsg, String errorTitle, boolean isValidationError) {
        this.statusCode = statusCode;
        this.errorMsg = errorMsg;
        this.errorTitle = errorTitle;
        this.isValidationError = isValidationError;
    }
}
