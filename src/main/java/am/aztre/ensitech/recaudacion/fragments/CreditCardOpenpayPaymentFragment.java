/*
 * Collects card, contact and capture-line details for a card payment, turns the card into an
 * Openpay token and posts that token with the payer's data to the backend, then opens a
 * ThreeDSecureFragment with the confirmation it gets back. The pay button first runs
 * verifyExpiration and then the Saripaar validator, whose listener callbacks,
 * onValidationSucceeded and onValidationFailed, decide whether tokenization starts. The card-type
 * spinner listener rewrites the shared cardType string and the partialities list, and both are
 * read when the payment is built. Two TextWatchers reformat the card number and the expiration
 * date as the user types. A loader is shown before tokenization and hidden in each token and
 * backend callback written here.
 */
package am.aztre.ensitech.recaudacion.fragments;

import am.aztre.ensitech.recaudacion.R;
import am.aztre.ensitech.recaudacion.SonoraApplication;
import am.aztre.ensitech.recaudacion.activities.OpenpayPaymentActivity;
import am.aztre.ensitech.recaudacion.adapters.CardsAdapter;
import am.aztre.ensitech.recaudacion.helpers.AlertHelper;
import am.aztre.ensitech.recaudacion.helpers.AzLoader;
import am.aztre.ensitech.recaudacion.helpers.FragmentHelper;
import am.aztre.ensitech.recaudacion.helpers.LabelledSpinnerHelper;
import am.aztre.ensitech.recaudacion.helpers.StringHelper;
import am.aztre.ensitech.recaudacion.models.Cards;
import am.aztre.ensitech.recaudacion.models.GenericObject;
import am.aztre.ensitech.recaudacion.models.PaymentConfirmationData;
import am.aztre.ensitech.recaudacion.models.PaymentData;
import am.aztre.ensitech.recaudacion.models.PaymentInterface;
import am.aztre.ensitech.recaudacion.models.PaymentOpenpay;
import am.aztre.ensitech.recaudacion.models.instances.ContractInstance;
import am.aztre.ensitech.recaudacion.models.instances.PaymentEntityInstance;
import am.aztre.ensitech.recaudacion.services.APIPayment;
import am.aztre.ensitech.recaudacion.services.APIService;
import am.aztre.ensitech.recaudacion.utils.CallBackResponse;
import am.aztre.ensitech.recaudacion.utils.GroupsOpenpay;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.material.textfield.TextInputLayout;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Pattern;
import com.satsuware.usefulviews.LabelledSpinner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mx.openpay.android.Openpay;
import mx.openpay.android.OperationCallBack;
import mx.openpay.android.OperationResult;
import mx.openpay.android.exceptions.OpenpayServiceException;
import mx.openpay.android.exceptions.ServiceUnavailableException;
import mx.openpay.android.model.Card;
import mx.openpay.android.model.Token;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Registered as its own Validator listener, so validation outcomes come back to
 * onValidationSucceeded or onValidationFailed on this instance.
 */
public class CreditCardOpenpayPaymentFragment extends Fragment implements Validator.ValidationListener {

    /**
     * Holds this fragment so the nested anonymous callbacks can pass it to CallBackResponse, where
     * a bare this would be the callback itself.
     */
    CreditCardOpenpayPaymentFragment mFragment;
    /* Variables para el uso de saripaar*/
    private Validator validator;
    /**
     * The email pattern ends in an optional group, so an empty value passes it and only NotEmpty
     * rejects blank input.
     */
    @BindView(R.id.op_email)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^([_a-zA-Z0-9-]+(\\.[_a-zA-Z0-9-]+)*@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*(\\.[a-zA-Z]{1,6}))?$", messageResId = R.string.az_error_email_field)
    EditText emailEditText;
    /**
     * The pattern lists the two spaced layouts the card-number watcher produces, 4-6-5 and 4-4-4-4
     * digits, each joined by single spaces.
     */
    @BindView(R.id.op_num_tarjeta)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^(\\d{4}\\s\\d{6}\\s\\d{5})|(\\d{4}\\s\\d{4}\\s\\d{4}\\s\\d{4})|(\\s*)$", message = "Número de tarjeta inválida")
    EditText cardNumberEditText;
    @BindView(R.id.op_titular)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    EditText holderNameEditText;
    /**
     * Only a pattern rule is set here, two digits, a slash and two digits, the same form
     * verifyExpiration checks again before submission.
     */
    @BindView(R.id.op_expiration)
    @Pattern(regex = "^\\d{2}[/]\\d{2}$", message = "Fecha de expiración inválida")
    EditText expirationEditText;
    /**
     * The pattern allows 3 or 4 digits; the exact length for the card's prefix is enforced later
     * in onValidationSucceeded.
     */
    @BindView(R.id.op_cvv_tarjeta)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^(\\d{3})|(\\d{4})|(\\s*)$", message = "CVV Inválido")
    EditText cvvEditText;
    /**
     * Ten digits are expected; the value is sent as typed in the payment request.
     */
    @BindView(R.id.op_phone)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    @Pattern(regex = "^(\\d{10})|(\\s*)$", messageResId = R.string.az_error_phone_field)
    EditText phoneNumberEditText;
    /**
     * Pre-filled from PaymentData in fillUI and only validated for non-emptiness here; it is not
     * copied into the payment sent to the backend.
     */
    @BindView(R.id.op_linea_captura)
    @NotEmpty(messageResId = R.string.az_error_field_required, trim = true)
    EditText captureLineEditText;
    /**
     * Created in onCreateView, so it is only usable after the view exists; the pay flow reaches it
     * only from a button on that view.
     */
    APIPayment apiPayment;

    @BindView(R.id.rp_amount)
    TextView paymentAmountTV;
    @BindView(R.id.rp_description)
    TextView paymentDescriptionTV;
    /**
     * Keeps the ThreeDSecureFragment added after a successful backend response.
     */
    private Fragment fragment;

    /**
     * Fixed logo list shown in the horizontal debit-card row; each entry pairs a drawable with its
     * scale type.
     */
    ArrayList<Cards> debitCards = new ArrayList<Cards>() {{
        add(new Cards(R.drawable.ic_dc_bbva, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_hsbc, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_scotiabank, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_banamex, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_inbursa, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_santander, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_ixe, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_bazteca, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_dc_banorte, ImageView.ScaleType.FIT_CENTER));
    }};


    /**
     * Fixed logo list for the credit-card row, built the same way as the debit list.
     */
    ArrayList<Cards> creditCards = new ArrayList<Cards>() {{
        add(new Cards(R.drawable.ic_cc_visa, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_cc_mastercard, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_cc_americanexpress, ImageView.ScaleType.FIT_CENTER));
        add(new Cards(R.drawable.ic_cc_carnet, ImageView.ScaleType.FIT_CENTER));
    }};

    /**
     * Month options for the months spinner; the entry with id 0 means a single payment and is
     * always first.
     */
    ArrayList<GenericObject> partialities;

    @BindView(R.id.list_credito)
    RecyclerView creditCardsRecyclerView;
    @BindView(R.id.list_debito)
    RecyclerView debitCardsRecyclerView;
    @BindView(R.id.openpay_link)
    TextView cardsLink;
    @BindView(R.id.op_card_type)
    LabelledSpinner cardTypeLblSpiner;
    @BindView(R.id.op_mensualidades)
    LabelledSpinner paymentMonthsLblSpiner;
    ArrayAdapter<GenericObject> paymentMonthsAdapter;
    ArrayAdapter<GenericObject> cardTypeAdapter;
    CardsAdapter creditCardsAdapter;
    CardsAdapter debitCardsAdapter;

    /**
     * Unaccented, lowercased description of the chosen card type, sent as the payment's card type;
     * it starts from the first entry of GenericObject.cardTypes and changes on each spinner
     * choice.
     */
    String cardType;
    View mView;
    /**
     * Used as the context for adapters, alerts and fragment transactions, and as the host for the
     * next fragment.
     */
    OpenpayPaymentActivity mActivity;
    /**
     * Both payment sources are read once when the fragment object is constructed, so fillUI shows
     * the values held at that moment.
     */
    PaymentInterface paymentInterface = PaymentEntityInstance.getInstance().getPaymentEntity();
    PaymentData paymentData = PaymentData.getInstance();

    /**
     * The activity is kept in a field instead of arguments; if the system recreates the fragment,
     * it is taken again from the host activity in onCreate.
     */
    public static CreditCardOpenpayPaymentFragment newInstance(OpenpayPaymentActivity activity) {
        CreditCardOpenpayPaymentFragment fragment = new CreditCardOpenpayPaymentFragment();
        fragment.mActivity = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Covers recreation by the system, where newInstance is not called and the field starts
        // out null.
        if (mActivity == null) mActivity = (OpenpayPaymentActivity) getActivity();
        // The Validator scans this object's annotated fields, so the views must be bound before
        // validate is called.
        validator = new Validator(this);
        validator.setValidationListener(this);
        // Default month options before any card type is picked: only the single-payment entry with
        // id 0.
        partialities = new ArrayList<>();
        partialities.add(new GenericObject(0, "Pago único"));
        // Matches the spinner's first entry, so a payment sent without touching the spinner still
        // carries a card type.
        cardType = StringHelper.unaccent(GenericObject.cardTypes.get(0).getDescription()).toLowerCase();
        mFragment = this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_credit_card_openpay_payment, container, false);
        // Binding must come before fillUI, which reads every bound view.
        ButterKnife.bind(this, mView);
        fillUI();
        apiPayment = APIService.getInstance().getPrivateRetrofit().create(APIPayment.class);
        return mView;
    }


    /**
     * Runs on each onCreateView, so the watchers and adapters are attached again to the new views
     * each time the view is rebuilt.
     */
    public void fillUI() {
        paymentAmountTV.setText(StringHelper.currencyFormat(paymentInterface.getPaymentAmount()));
        paymentDescriptionTV.setText(paymentInterface.getPaymentDescription());
        // The capture line comes from the PaymentData singleton, not from the contract used for
        // the month options.
        captureLineEditText.setText(paymentData.getCaptureLine());
        loadCardTypeOptions();
        //cargar opcion de mensualiades
        loadPaymentMonthsOptions(partialities);
        LabelledSpinnerHelper.setDesing(getActivity(), cardTypeLblSpiner);
        LabelledSpinnerHelper.setDesing(getActivity(), paymentMonthsLblSpiner);
        // The watchers reformat text in place; without them the validator's spaced card pattern
        // and MM/AA pattern would rarely match typed input.
        cardNumberEditText.addTextChangedListener(getCreditCardWatcher(cardNumberEditText));
        expirationEditText.addTextChangedListener(getExpirationDateWatcher(expirationEditText));
        configCreditCardRecyclerView();
        configDebitCardRecyclerView();
        // Makes links inside the text clickable instead of plain text.
        cardsLink.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void configDebitCardRecyclerView() {
        Context context = debitCardsRecyclerView.getContext();
        debitCardsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Both adapters use the activity kept in mActivity rather than the RecyclerView context
        // taken just above.
        debitCardsAdapter = new CardsAdapter(mActivity, debitCards, R.layout.debit_card_item);
        debitCardsRecyclerView.setAdapter(debitCardsAdapter);
    }

    private void configCreditCardRecyclerView() {
        Context context = creditCardsRecyclerView.getContext();
        creditCardsRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        creditCardsAdapter = new CardsAdapter(mActivity, creditCards, R.layout.credit_card_item);
        creditCardsRecyclerView.setAdapter(creditCardsAdapter);
    }

    /*Carga la lista de los tipos de tarjeta; al elegir uno se recalculan las mensualidades*/
    public void loadCardTypeOptions() {
        // The adapter is backed directly by the shared GenericObject.cardTypes list.
        cardTypeAdapter = new ArrayAdapter<GenericObject>(getActivity(), R.layout.spinner_text, GenericObject.cardTypes);
        cardTypeAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        cardTypeLblSpiner.setCustomAdapter(cardTypeAdapter);
        cardTypeLblSpiner.setOnItemChosenListener(new LabelledSpinner.OnItemChosenListener() {
            @Override
            public void onItemChosen(View view, AdapterView<?> adapterView, View view1, int i, long l) {
                // Rebuilt from scratch on every choice so months from an earlier card type do not
                // linger.
                partialities = new ArrayList<>();
                partialities.add(new GenericObject(0, "Pago único"));
                GenericObject cardType = cardTypeAdapter.getItem(i);
                // el tipo con id 1 solo admite pago unico
                if (cardType.getId() != 1) {
                    // Each value from the contract's Openpay MSI list becomes an option whose id
                    // is the month count; for values 3 and 6 the list is Pago único (0), 3 Meses
                    // (3), 6 Meses (6).
                    for (Integer partiality : ContractInstance.getInstance().getContract().getPaymentMethod().getPayOpenpay().getPayMSI()) {
                        partialities.add(new GenericObject(partiality, String.format("%s Meses", partiality.toString())));
                    }
                }
                // Written through the outer reference because the local variable of the same name
                // shadows the field.
                CreditCardOpenpayPaymentFragment.this.cardType = StringHelper.unaccent(cardType.getDescription()).toLowerCase();
                // Replacing the adapter resets the months spinner, so the user picks the months
                // again after changing card type.
                loadPaymentMonthsOptions(partialities);
            }

            @Override
            public void onNothingChosen(View view, AdapterView<?> adapterView) {

            }
        });
    }

    /*Carga la lista de las opciones de meses*/
    public void loadPaymentMonthsOptions(ArrayList<GenericObject> payments) {
        // The months adapter is read again on submit to map the selected spinner position back to
        // a month id.
        paymentMonthsAdapter = new ArrayAdapter<GenericObject>(getActivity(), R.layout.spinner_text, payments);
        paymentMonthsAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
        paymentMonthsLblSpiner.setCustomAdapter(paymentMonthsAdapter);
    }

    /**
     * Builds a GroupsOpenpay client with fixed merchant and key strings; the flag picks the
     * production or sandbox service and the client is used for both the device session and
     * tokenization.
     */
    public Openpay buildOpenpay(Boolean useProduction) {
        Openpay openpay = new GroupsOpenpay("YOUR_MERCHANT_ID", "YOUR_PUBLIC_KEY", useProduction);
        return openpay;
    }

    @OnClick(R.id.btn_realizar_pago)
    public void pay(View v) {
        // The result is ignored here; it only shows the expiration error early, and
        // onValidationSucceeded checks it again before tokenizing.
        verifyExpiration();
        // Saripaar reports back asynchronously through onValidationSucceeded or
        // onValidationFailed.
        validator.validate();
    }

    /**
     * Keeps the field in MM/AA form while typing, dropping each character that would make an
     * invalid month or year.
     */
    private TextWatcher getExpirationDateWatcher(final EditText input) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At lengths 3 or 6 a trailing slash is removed, so backspacing over a digit after
                // the slash also removes the slash, as in 12/ becoming 12.
                if (s.length() > 0 && s.length() % 3 == 0)
                    if ('/' == s.charAt(s.length() - 1))
                        s.delete(s.length() - 1, s.length());
                // Only up to five digits or a partial MM/YY shape is kept; any other text, such as
                // a paste with letters, clears the field.
                if (java.util.regex.Pattern.matches("^((\\d{1,5})|(\\d{1,2}[/]\\d{1,2}))$", s.toString())) {
                    // A third digit pushes the slash in before it, as in 123 becoming 12/3, so the
                    // user never types the separator.
                    if (s.length() > 0 && s.length() % 3 == 0 && Character.isDigit(s.charAt(s.length() - 1)) && TextUtils.split(s.toString(), "/").length <= 2)
                        s.insert(s.length() - 1, "/");
                    // Checks the month while it is one or two characters; 2 alone or 13 fails, and
                    // its last character is deleted.
                    if (s.length() == 1 || s.length() == 2)
                        if (!isExpMonthValid(s.toString()))
                            s.delete(s.length() - 1, s.length());
                    // Checks the year once it has one or two digits after the slash, trimming the
                    // last digit when it is out of range.
                    if (s.length() == 4 || s.length() == 5)
                        if (!isExpYearValid(s.toString()))
                            s.delete(s.length() - 1, s.length());


                } else
                    s.clear();

            }
        };
    }

    /**
     * A single digit may only be 0 or 1 since it must be able to start a month; two digits must
     * fall between 01 and 12.
     */
    private Boolean isExpMonthValid(final String aux) {

        // Text already holding a slash is rejected here; the month check only runs on one- or
        // two-character input.
        if (aux.contains("/"))
            return false;
        int month = Integer.parseInt(aux);
        if (aux.length() > 1) {
            return month >= 1 && month <= 12;
        } else
            return month == 0 || month == 1;
    }

    /**
     * Takes the part after the slash and compares it with the current year reduced to two digits.
     */
    private Boolean isExpYearValid(final String aux) {
        Boolean flag = true;
        // With no text after the slash the split yields one part, which counts as invalid.
        String year[] = aux.split("/");
        if (year.length < 2)
            return false;

        String yearstr = year[1];
        // Two-digit values are accepted from the current year up to ten years later; with a
        // current year of 47, 47 through 57 pass.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
        int expYear = Integer.parseInt(yearstr);
        if (yearstr.length() > 1) {
            if (expYear >= currentYear && expYear <= currentYear + 10)
                flag = true;
            else
                flag = false;
        } else {
            // con un solo digito solo se admite la decada actual o la siguiente
            int expdecade = (currentYear - currentYear % 10) / 10;
            // With a current year of 47 the decade is 4, so a lone 4 or 5 is kept and anything
            // else is deleted.
            if (expYear == expdecade || expYear == expdecade + 1)
                flag = true;
            else
                flag = false;
        }
        return flag;
    }

    /**
     * Regroups the digits as the user types, choosing the grouping and maximum length from the
     * first digit.
     */
    private TextWatcher getCreditCardWatcher(final EditText input) {
        return new TextWatcher() {
            // Set just before a change, read and reset just after it, so it only describes the
            // latest edit.
            private boolean spaceDeleted;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // True when the edit removes exactly one character and that character is a space.
                spaceDeleted = " ".equals(charSequence.subSequence(start, start + count).toString());
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable input) {
                // A leading 3 gives the 4-6-5 grouping; 15 digits plus two spaces need 17
                // characters, hence the length filter.
                if (cardNumberEditText.getText().length() > 0 && cardNumberEditText.getText().charAt(0) == '3') {
                    cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(17)});
                    // The listener is detached while setText runs, otherwise setting the text
                    // would re-enter this method without end.
                    cardNumberEditText.removeTextChangedListener(this);
                    // The cursor is read before setText and moved after it by the change in
                    // length, so it stays next to the digit being edited.
                    int loc = cardNumberEditText.getSelectionStart();
                    String text = formatTextAmEx(input);
                    cardNumberEditText.setText(text);

                    cardNumberEditText.setSelection(loc + (text.length() - input.length()));
                    // A deleted space comes straight back when the text is regrouped, so the
                    // cursor steps back one place and the next backspace removes a digit; for 1234
                    // 5, deleting the space leaves the cursor at 4 instead of 5.
                    if (spaceDeleted) {
                        cardNumberEditText.setSelection(cardNumberEditText.getSelectionStart() - 1);
                        spaceDeleted = false;
                    }
                    // Reattached last so the next user edit is seen again.
                    cardNumberEditText.addTextChangedListener(this);
                } else if (cardNumberEditText.getText().length() > 0 && (cardNumberEditText.getText().charAt(0) == '4' || cardNumberEditText.getText().charAt(0) == '5')) {
                    cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                    cardNumberEditText.removeTextChangedListener(this);
                    int loc = cardNumberEditText.getSelectionStart();
                    String text = formatTextVisaMasterCard(input);
                    cardNumberEditText.setText(text);
                    cardNumberEditText.setSelection(loc + (text.length() - input.length()));
                    if (spaceDeleted) {
                        cardNumberEditText.setSelection(cardNumberEditText.getSelectionStart() - 1);
                        spaceDeleted = false;
                    }
                    cardNumberEditText.addTextChangedListener(this);
                } else {
                    cardNumberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                    cardNumberEditText.removeTextChangedListener(this);
                    int loc = cardNumberEditText.getSelectionStart();
                    String text = formatTextVisaMasterCard(input);
                    cardNumberEditText.setText(text);
                    cardNumberEditText.setSelection(loc + (text.length() - input.length()));
                    if (spaceDeleted) {
                        cardNumberEditText.setSelection(cardNumberEditText.getSelectionStart() - 1);
                        spaceDeleted = false;
                    }
                    cardNumberEditText.addTextChangedListener(this);
                }
            }
        };
    }


    /**
     * Drops every non-digit and adds a space before each fourth digit after the first group, so
     * 12345678 becomes 1234 5678.
     */
    private String formatTextVisaMasterCard(CharSequence text) {
        StringBuilder formatted = new StringBuilder();
        int count = 0;
        for (int i = 0; i < text.length(); ++i) {
            if (Character.isDigit(text.charAt(i))) {
                if (count % 4 == 0 && count > 0)
                    formatted.append(" ");
                formatted.append(text.charAt(i));
                ++count;
            }
        }
        return formatted.toString();
    }

    /**
     * Drops non-digits and puts spaces before the 5th and 11th digits, giving the 4-6-5 layout, as
     * in 3782 822463 10005.
     */
    private String formatTextAmEx(CharSequence text) {
        StringBuilder formatted = new StringBuilder();
        int count = 0;
        for (int i = 0; i < text.length(); ++i) {
            if (Character.isDigit(text.charAt(i))) {
                if (count > 0 && (count == 4 || count == 10))
                    formatted.append(" ");
                formatted.append(text.charAt(i));
                ++count;
            }
        }
        return formatted.toString();
    }

    /**
     * Accepts only a full MM/AA value, then compares it with the current month and two-digit year
     * from the device clock.
     */
    private boolean verifyExpiration() {
        boolean flag = false;
        String aux = expirationEditText.getText().toString();

        if (java.util.regex.Pattern.matches("^\\d{2}[/]\\d{2}$", aux)) {
            int yearAux = Integer.parseInt(aux.split("/")[1]);
            int monthAux = Integer.parseInt(aux.split("/")[0]);
            int currentYear = Calendar.getInstance().get(Calendar.YEAR) % 100;
            int currentMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
            if (yearAux > currentYear || (monthAux >= currentMonth)) {
                flag = true;
            }
        }
        if (!flag) {
            // Assumes each EditText sits two levels inside a TextInputLayout; the hint is hidden
            // so it does not overlap the error text.
            TextInputLayout errorLayout = ((TextInputLayout) expirationEditText.getParent().getParent());
            errorLayout.setErrorEnabled(true);
            errorLayout.setError("Fecha de expiración inválida");
            errorLayout.setHintEnabled(false);
        }
        return flag;
    }


    @Override
    public void onValidationSucceeded() {
        // Checked again because the date can change after pay's first check and the field has no
        // empty rule.
        if (!verifyExpiration())
            return;
        // Card fields are read straight from the views; the validator has already passed, so the
        // month and year split below has two parts.
        final Card card = new Card();
        card.holderName(holderNameEditText.getText().toString());
        // Spaces added by the card watcher are removed before tokenization.
        card.cardNumber(cardNumberEditText.getText().toString().replace(" ", ""));
        card.expirationMonth(Integer.parseInt(expirationEditText.getText().toString().split("/")[0]));
        card.expirationYear(Integer.parseInt(expirationEditText.getText().toString().split("/")[1]));
        card.cvv2(cvvEditText.getText().toString());

        // American Express (34/37) usa CVV de 4 digitos, el resto de 3
        if (card.getCardNumber().substring(0, 2).equals("34") || card.getCardNumber().substring(0, 2).equals("37")) {
            // Prefixes 34 and 37 need four CVV digits, every other prefix needs three; a mismatch
            // marks the CVV field and stops the payment.
            if (!(card.getCvv2().length() == 4)) {
                TextInputLayout errorLayout = ((TextInputLayout) cvvEditText.getParent().getParent());
                errorLayout.setErrorEnabled(true);
                errorLayout.setError("CVV inválido");
                errorLayout.setHintEnabled(false);
                return;
            }
        } else {
            if (!(card.getCvv2().length() == 3)) {
                TextInputLayout errorLayout = ((TextInputLayout) cvvEditText.getParent().getParent());
                errorLayout.setErrorEnabled(true);
                errorLayout.setError("CVV inválido");
                errorLayout.setHintEnabled(false);
                return;
            }
        }

        // The production flag comes from the application class, so the same code can target either
        // Openpay environment.
        final Openpay openpay = buildOpenpay(SonoraApplication.IS_OPENPAY_PRODUCTION);

        // The device session id is obtained before tokenizing and sent with the payment alongside
        // the token.
        final String session = openpay.getDeviceCollectorDefaultImpl().setup(getActivity());
        // The loader stays up until one of the token callbacks or the backend response hides it.
        requestStateUIElements();
        openpay.createToken(card, new OperationCallBack<Token>() {
            @Override
            public void onSuccess(OperationResult<Token> operationResult) {
                // Only the token id goes to the backend; the card number, CVV and expiration are
                // not put into this object.
                PaymentOpenpay payment = new PaymentOpenpay();
                payment.setSession(session);
                payment.setToken(operationResult.getResult().getId());
                payment.setName(holderNameEditText.getText().toString());
                payment.setPhone(phoneNumberEditText.getText().toString());
                payment.setEmail(emailEditText.getText().toString());
                // The spinner position maps back to the adapter's GenericObject, whose id is the
                // month count, 0 for a single payment.
                payment.setMonths(paymentMonthsAdapter.getItem(paymentMonthsLblSpiner.getSpinner().getSelectedItemPosition()).getId());
                payment.setCardType(cardType);
                // CallBackResponse receives the fragment, and its default onResponse handles
                // responses this override passes on.
                apiPayment.paymentOpenpayCard(payment.toOpenpayJSON()).enqueue(new CallBackResponse<PaymentConfirmationData>(mFragment) {
                    @Override
                    public void onResponse(Call<PaymentConfirmationData> call, Response<PaymentConfirmationData> response) {
                        // Hidden first so the loader is gone whether the response succeeds or
                        // fails.
                        responseStateUIElements();

                        // Unsuccessful responses go to the base class handler.
                        if (response.isSuccessful()) {
                            // The confirmation is stored as a shared instance and flagged as
                            // Openpay before it is handed to the next screen.
                            PaymentConfirmationData.setInstance(response.body());
                            PaymentConfirmationData.getInstance().setOpenpay(true);
                            PaymentConfirmationData data = response.body();
                            data.setOpenpay(true);
                            fragment = ThreeDSecureFragment.newInstance(mActivity, data);
                            // The next fragment is added into the activity's fl_new_launch
                            // container, on top of this one.
                            FragmentHelper.addFragment(mActivity, fragment, R.id.fl_new_launch);
                        }
                        else
                            super.onResponse(call, response);
                    }
                });
            }

            @Override
            public void onError(OpenpayServiceException e) {
                // Token errors hide the loader, then map the service's error code to a message;
                // unlisted codes get the generic text.
                responseStateUIElements();
                e.printStackTrace();

                String message;
                switch (e.getErrorCode()) {
                    case 2002:
                        message = "Ya existe el token";
                        break;
                    case 3001:
                        message = "Error al crear token, tarjeta declinada";
                        break;
                    case 3002:
                        message = "Error al crear token, tarjeta expirada";
                        break;
                    case 3003:
                        message = "Error al crear token, fondos insuficientes";
                        break;
                    case 3004:
                        message = "Error al crear token, tarjeta reportada como robada";
                        break;
                    case 3005:
                        message = "Error al crear token, sospecha de fraude";
                        break;
                    default:
                        message = "Error al crear token";
                }
                AlertHelper.error(mActivity, message);
            }

            @Override
            public void onCommunicationError(ServiceUnavailableException e) {
                // Raised when the payment service cannot be reached; only a generic alert is
                // shown.
                responseStateUIElements();
                AlertHelper.error(mActivity, "Ocurrió un error al comunicarse con proveedor de pagos");
            }
        });
    }

    /**
     * Each failed rule is shown on its own field; only EditTexts get an inline error, and any
     * other view falls back to a toast.
     */
    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        for (ValidationError error : errors) {
            View view = error.getView();
            // Collated messages join every failed rule for the view, so an empty field can show
            // both the required and the pattern message.
            String message = error.getCollatedErrorMessage(getView().getContext());

            // Display error messages ;)
            if (view instanceof EditText) {
                ((EditText) view).clearFocus();
                TextInputLayout errorLayout = ((TextInputLayout) view.getParent().getParent());
                errorLayout.setErrorEnabled(true);
                errorLayout.setError(message);
                // The hint is hidden while the error shows; onFocus turns it back on.
                errorLayout.setHintEnabled(false);
            } else {
                Toast.makeText(mView.getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Focusing any listed field clears its error and restores the hint; the email field is not in
     * this list.
     */
    @OnFocusChange({R.id.op_num_tarjeta, R.id.op_expiration, R.id.op_cvv_tarjeta, R.id.op_titular, R.id.op_phone, R.id.op_linea_captura})
    public void onFocus(View view, boolean hasFocus) {
        if (hasFocus && view instanceof EditText) {
            TextInputLayout errorLayout = ((TextInputLayout) view.getParent().getParent());
            if (errorLayout.isErrorEnabled()) {
                errorLayout.setErrorEnabled(false);
                errorLayout.setHintEnabled(true);
            }
        }
        // The MM/AA hint appears only while the expiration field has focus, with a darker color
        // while focused.
        if (view.equals(expirationEditText)) {
            expirationEditText.setHint(hasFocus ? "MM/AA" : "");
            expirationEditText.setHintTextColor(hasFocus ? getResources().getColor(R.color.black_slow) : getResources().getColor(R.color.dark_gray));
        }
    }

    /**
     * Uses the shared AzLoader with the inflated view's context, so it needs onCreateView to have
     * run.
     */
    private void requestStateUIElements() {
        AzLoader.getInstance().showActivityIndicator(mView.getContext());
    }

    /**
     * Called on each token and backend outcome handled here, so the loader does not stay up after
     * the request ends.
     */
    private void responseStateUIElements() {
        AzLoader.getInstance().hideActivityIndicator();
    }
}
