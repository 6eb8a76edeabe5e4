package am.aztre.ensitech.recaudacion.utils;

import am.aztre.ensitech.recaudacion.SonoraApplication;

import com.mobsandgeeks.saripaar.AnnotationRule;
import com.mobsandgeeks.saripaar.annotation.ValidateUsing;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Saripaar rule for an e-mail field that may be left empty: empty text passes, anything else must
 * match SonoraApplication.EMAIL_REGEX. Registered with Validator.registerAnnotation at start.
 */
@ValidateUsing(OptionalEmail.OptionalEmailRule.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface OptionalEmail {
    int sequence() default -1;

    int messageResId() default -1;

    String message() default "Correo electrónico inválido";

    class OptionalEmailRule extends AnnotationRule<OptionalEmail, String> {

        public OptionalEmailRule(OptionalEmail optionalEmail) {
            super(optionalEmail);
        }

        @Override
        public boolean isValid(String email) {
            return email == null || email.trim().isEmpty()
                    || email.matches(SonoraApplication.EMAIL_REGEX);
        }
    }
}
