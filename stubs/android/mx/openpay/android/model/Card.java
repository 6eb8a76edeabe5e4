/*
 * Stand-in for the Openpay SDK's Card (mx.openpay.android.model), which no registry serves here:
 * only the members this app calls. The setters return the card for chaining.
 */
package mx.openpay.android.model;

public class Card {

    private String holderName;
    private String cardNumber;
    private Integer expirationMonth;
    private Integer expirationYear;
    private String cvv2;

    public Card holderName(String holderName) {
        this.holderName = holderName;
        return this;
    }

    public Card cardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
        return this;
    }

    public Card expirationMonth(Integer expirationMonth) {
        this.expirationMonth = expirationMonth;
        return this;
    }

    /**
     * Two digits, e.g. 27 for 2027.
     */
    public Card expirationYear(Integer expirationYear) {
        this.expirationYear = expirationYear;
        return this;
    }

    public Card cvv2(String cvv2) {
        this.cvv2 = cvv2;
        return this;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCvv2() {
        return cvv2;
    }
}
