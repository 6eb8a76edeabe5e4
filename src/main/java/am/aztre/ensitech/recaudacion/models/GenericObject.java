/*
 * Holds a small value object with an integer id, a display description, a string key and an
 * optional nested list, plus static lists of such objects used as fixed option sets. Each
 * constructor sets a different subset of fields, and any field it leaves out stays null. toString
 * returns the description, so a list of these objects shows its text directly. A nested list gives
 * a two-level grouping: MarriageCertificate builds section headers whose subGenericList holds
 * label/value rows. The static lists are filled once, when the class initialises, and the years
 * list depends on the clock at that moment.
 */
package am.aztre.ensitech.recaudacion.models;

import am.aztre.ensitech.recaudacion.models.instances.CertificateInstance;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GenericObject
        extends GenericBase
{
    private Integer id;
    private String description;
    private String key;
    /**
     * Set only by the (String, List) constructor or by the setter; for plain entries it is null,
     * so readers must expect null.
     */
    private List<GenericObject> subGenericList;

    /**
     * Fetched once, when GenericObject is first initialised, from the CertificateInstance
     * singleton, so it holds whatever entity that singleton returned at that moment.
     */
    static Certificate instance = CertificateInstance.getInstance().getEntity();

    public GenericObject( Integer id, String description )
    {
        this.id = id;
        this.description = description;
    }
    /**
     * Key comes first in this constructor; MarriageCertificate uses the key as a row label and the
     * description as that row's value.
     */
    public GenericObject( String key, String description )
    {
        this.description = description;
        this.key = key;
    }
    public GenericObject( Integer id, String description, String key )
    {
        this.id = id;
        this.description = description;
        this.key = key;
    }
    /**
     * Builds a group entry whose key is the section title and whose list holds the child entries;
     * description stays null, so toString returns null for group entries.
     */
    public GenericObject( String key, List list )
    {
        this.key = key;
        this.subGenericList = list;
    }
    public Integer getId()
    {
        return id;
    }
    public void setId( Integer id )
    {
        this.id = id;
    }
    public String getDescription()
    {
        return description;
    }
    public void setDescription( String description )
    {
        this.description = description;
    }
    public String getKey()
    {
        return this.key;
    }
    @Override
    public String toString()
    {
        return this.description;
    }
    public  void setKey( String key ) {this.key = key; }
    /**
     * Looks up the PaymentType whose key matches this object's key and returns its icon reference,
     * so it only fits objects keyed like payment types, such as those in requestPaymentType.
     */
    public Integer getIconName() {
        return PaymentType.getContractTypeByKey( key ).getIcReference();
    }
    public List<GenericObject> getSubGenericList() {
        return subGenericList;
    }
    public void setSubGenericList( List<GenericObject> subGenericList ) {
        this.subGenericList = subGenericList;
    }

    /**
     * Each static list is an anonymous ArrayList subclass whose instance initializer adds the
     * entries once, while GenericObject initialises.
     */
    public final static ArrayList<GenericObject> requestCriminalRecord = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 1, "Por Número de Licencia" ) );
            add( new GenericObject( 2, "Por Captura de Datos" ) );
        }
    };
    public final static ArrayList<GenericObject> requestCivilRegistration = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 1, "Nacimiento" ) );
            add( new GenericObject( 2, "Defunción" ) );
            add( new GenericObject( 3, "Matrimonio" ) );
        }
    };

    /**
     * Shared instances that other code can compare against by reference; the third constructor
     * argument is the key string.
     */
    public final static GenericObject VEHICLE_EXPRESS_REFERENCE       = new GenericObject( 1, "Referencia", "20" );
    public final static GenericObject VEHICLE_EXPRESS_PLATE           = new GenericObject( 2, "Placa", "7" );
    public final static GenericObject VEHICLE_EXPRESS_SERIE           = new GenericObject( 3, "Serie", "17" );

    /**
     * Holds the same three instances as the constants above, in the order plate, reference, serie,
     * which is not their id order.
     */
    public final static ArrayList<GenericObject> VEHICLE_EXPRESS_OPTIONS = new ArrayList<GenericObject>()
    {
        {
            add( VEHICLE_EXPRESS_PLATE );
            add( VEHICLE_EXPRESS_REFERENCE );
            add( VEHICLE_EXPRESS_SERIE );
        }
    };

    public final static ArrayList<GenericObject> requestCountry = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 100, "MÉXICO" ) );
        }
    };
    public final static ArrayList<GenericObject> requestState = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 26, "SONORA" ) );
        }
    };
    /**
     * Built from PaymentType entries, so PaymentType is initialised along with this list; each
     * entry's key is what getIconName later resolves.
     */
    public final static ArrayList<GenericObject> requestPaymentType = new ArrayList<GenericObject>()
    {
        {
            add( PaymentType.BANK.asGenericObject() );
            add( PaymentType.BBVA_CARD.asGenericObject() );
            add( PaymentType.BBVA_CHECK.asGenericObject() );
            add( PaymentType.OPENPAY_CARD.asGenericObject() );
            add( PaymentType.OPENPAY_SPEI.asGenericObject() );
        }
    };
    public final static ArrayList<GenericObject> deliveryTypes = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 2, "Envío a Domicilio", "" ) );
        }
    };
    public final static ArrayList<GenericObject> deliveryModes = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 1, "Tradicional", "" ) );
            add( new GenericObject( 2, "Welobox", "" ) );
        }
    };
    /**
     * Ids run 1 to 12 in calendar order, and each description starts with its two-digit month
     * number.
     */
    public final static ArrayList<GenericObject> months = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject( 1, "01 Enero"       ) );
            add( new GenericObject( 2, "02 Febrero"     ) );
            add( new GenericObject( 3, "03 Marzo"       ) );
            add( new GenericObject( 4, "04 Abril"       ) );
            add( new GenericObject( 5, "05 Mayo"        ) );
            add( new GenericObject( 6, "06 Junio"       ) );
            add( new GenericObject( 7, "07 Julio"       ) );
            add( new GenericObject( 8, "08 Agosto"      ) );
            add( new GenericObject( 9, "09 Septiembre"  ) );
            add( new GenericObject( 10, "10 Octubre"    ) );
            add( new GenericObject( 11, "11 Noviembre"  ) );
            add( new GenericObject( 12, "12 Diciembre"  ) );
        }
    };
    public final static ArrayList<GenericObject> years = new ArrayList<GenericObject>()
    {
        {
            // The loop runs from the current year to ten years later, both ends included, giving
            // 11 entries: for current year Y the list holds Y, Y+1 up to Y+10, each with id equal
            // to the year and the year as text.
            int currentYear = Calendar.getInstance().get( Calendar.YEAR );
            for( int i = currentYear; i <= currentYear + 10; i++  )
                add( new GenericObject( i, Integer.toString( i ) ) );
        }
    };
    public final static ArrayList<GenericObject> cardTypes = new ArrayList<GenericObject>()
    {
        {
            add( new GenericObject(1, "Débito" ) );
            add( new GenericObject( 2, "Crédito" ) );
        }
    };

}
