/*
 * Request that carries a user id with the old and new password and packs them into one text line
 * that starts with p.
 */
package ru.mivorix.jmars.io.requests;

public class MarsChangePasswordRequest extends MarsRequest {

    private final String fUserId;
    private final String fOldPassword;
    private final String fNewPassword;

    public MarsChangePasswordRequest(String userId, String oldPassword, String newPassword){
        fUserId = userId;
        fOldPassword = oldPassword;
        fNewPassword = newPassword;
    }

    public String getUserId() {
        return fUserId;
    }

    public String getOldPassword() {
        return fOldPassword;
    }

    public String getNewPassword() {
        return fNewPassword;
    }

    // Логин, старый и новый пароль через пробел
    @Override
    public String pack() {
        // With user id u1, old password a and new password b the result is pu1 a b: the id follows
        // p with no space, the passwords each follow one space.
        StringBuffer request = new StringBuffer("p");

        request.append(fUserId);
        request.append(" ").append(fOldPassword);
        request.append(" ").append(fNewPassword);

        return request.toString();
    }

    @Override
    public String toString() {
        // Only the user id is printed; neither password appears in the text.
        return "MarsChangePasswordRequest{" +
                "fUserId='" + fUserId + '\'' +
                '}';
    }
}
