package resumption;

import kotlin.ResultKt;

import resume.ResumeContext;

import continuation.AbstractResumer;

public final class IdentityResume extends AbstractResumer {
    public IdentityResume(ResumeContext resumeContext) {
        super(resumeContext);
    }

    @Override
    public final Object process(Object value) {
        ResultKt.throwOnFailure(value);
        return value;
    }
}
