/*
 * Stand-in for the Openpay SDK's Token (mx.openpay.android.model), which no registry serves here:
 * the id to charge a card with, and the card it stands for.
 */
package mx.openpay.android.model;

public class Token {

    private final String id;
    private final Card card;

    public Token(String id, Card card) {
        this.id = id;
        this.card = card;
    }

    public String getId() {
        return id;
    }

    public Card getCard() {
        return card;
    }
}
