/*
 * Sends a student's enrolment changes and validation requests to Oracle stored functions in the
 * SIA_OPTICO.P_MANU_SIA_OPTICO package. processarInscricao flattens lists of enrolments, student
 * types and single-class records into delimited strings. It binds them with the student's history
 * values as the arguments of PROCESSAR_INSCRICAO, then reads back an error text and a
 * created-attempt flag. validarInscricao calls VALIDA_REGRAS_INSC and returns its text result.
 * Both open a fresh connection per call and close it before returning, so the shared singleton
 * holds no per-call state.
 */
package model.sia.dao;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import model.SigesNetDataUtil;

import org.apache.axis.utils.StringUtils;

public class ProcessarInscricaoOracleHome extends ProcessarInscricaoHome {
    
    /**
     * The text has 29 bind markers: :RES plus 28 question marks. processarInscricao binds them
     * strictly by position, so adding or removing an argument here means changing the binding
     * sequence there too.
     */
    private static final String CALL_PROCESSAR_INSCRICAO = 
        "BEGIN "+
        " :RES:=SIA_OPTICO.P_MANU_SIA_OPTICO.PROCESSAR_INSCRICAO(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); "+
        " END;";
    
    /**
     * The seventh argument is fixed to 'T' in the SQL text, so only :RES and six question marks
     * are bound by validarInscricao.
     */
    private static final String CALL_VALIDAR_INSCRICOES =
        "BEGIN "+
        " :RES:=SIA_OPTICO.P_MANU_SIA_OPTICO.VALIDA_REGRAS_INSC(?,?,?,?,?,?,'T'); "+
        " END;";
    
    /**
     * Created on first use by getHome and shared by every caller afterwards.
     */
    private static ProcessarInscricaoOracleHome instance=null;

    /**
     * The method itself is synchronized on the class, so at most one instance is ever created.
     */
    public synchronized static ProcessarInscricaoOracleHome getHome() {
        if (instance == null) {
            synchronized (ProcessarInscricaoOracleHome.class) {
                if (instance == null) {
                    synchronized (ProcessarInscricaoOracleHome.class) {
                        instance = new ProcessarInscricaoOracleHome();
                    }
                }
            }            
        }
        return instance;
    }
    
    /**
     * Builds one enrolment record as seven semicolon-separated fields; a null group or parent
     * discipline becomes an empty field. Example: duration A, discipline 10, course 2, plan 3,
     * branch 1 and no group or parent gives "A;10;2;3;1;;".
     */
    private String buildInserirPreInscricoesSTR(InscricaoData inscricaoToInsert){
        
        return inscricaoToInsert.getCdDuracao()+";"+
               inscricaoToInsert.getCdDiscip()+";"+
               inscricaoToInsert.getCdCursoDisciplina()+";"+
               inscricaoToInsert.getCdPlanoDisciplina()+";"+
               inscricaoToInsert.getCdRamoDisciplina()+";"+
               (inscricaoToInsert.getCdGrupo()==null?"":inscricaoToInsert.getCdGrupo())+";"+
               (inscricaoToInsert.getCdDisciplinaMae()==null?"":inscricaoToInsert.getCdDisciplinaMae());
    }
    
    /**
     * Builds one student-type record as "duration;type", for example "A;5".
     */
    private String buildTipoAlunoSTR(TipoAlunoData tipoAluno){
        return tipoAluno.getCdDuracao()+";"+
               tipoAluno.getCdTipoAluno();
    }
    
    /**
     * Builds one single-class record as "duration;value"; these records are later joined with ^
     * rather than -.
     */
    private String buildTurmasUnicaSTR(TurmaUnicaPreHistData turmaUnica){
        return turmaUnica.getCdDuracao()+";"+ turmaUnica.getTurmaUnica();
    }
    
    /**
     * historico, nrMatricula, criarTentativa and validar are unboxed or dereferenced without
     * checks, so they must be non-null. Any of the list arguments may be null, which is treated
     * the same as an empty list.
     */
    @Override
    public ProcessarInscricaoData processarInscricao(String cdLectivo,
                                               Integer nrMatricula,
                                               Integer nrTentativa,
                                               ArrayList<InscricaoData> inscricaoInsert,
                                               ArrayList<InscricaoData> inscricaoConfirm,
                                               ArrayList<InscricaoData> inscricaoAnular,
                                               ArrayList<InscricaoData> inscricaoDelete,
                                               ArrayList<TipoAlunoData> tiposAlunoToInsert,
                                               ArrayList<TipoAlunoData> tiposAlunoToDelete,
                                               ArrayList<TurmaUnicaPreHistData> turmasUnicasToInsert,
                                               String turmasUnicasOrd,
                                               ArrayList<TurmaUnicaPreHistData> turmasUnicasToDelete,
                                               PreHistoricoData historico,
                                               String turmas,
                                               Boolean criarTentativa,
                                               String ip,
                                               Boolean validar) throws SQLException{                                           

        // Each accumulator stays empty when its list is null or empty, and an empty accumulator is
        // later bound as SQL NULL.
        String preTiposApagar="",
               preTiposInserir="",
               turmasUnicasInserir= "",
               turmasUnicasApagar="",
               preInscricoesEliminar = "", 
               preInscricoesConfirmar = "", 
               preInscricoesNormaisInserir = "",
               preInscricoesMelhoriasInserir = "",
               preInscricoesExtracurricularesInserir="",
               preInscricoesAnular="";
        Connection conn=null;
        CallableStatement callStat=null;
        
        // Running bind position shared by every set and register call below; their order must
        // match the argument order of the stored function.
        int pos=1;        
        
        if (inscricaoInsert != null){
            for (InscricaoData inscricaoToInsert : inscricaoInsert){
                
                // Insertions are split by discipline type code into three separate arguments. Only
                // codes "1", "3" and "4" are sent; an entry with any other code is left out of the
                // call.
                if (inscricaoToInsert.getCdTipoDisciplina().equals("1")){
                    
                    // The dash is added only between entries. Two inserts give
                    // "A;10;2;3;1;;-A;11;2;3;1;;".
                    preInscricoesNormaisInserir = preInscricoesNormaisInserir + (preInscricoesNormaisInserir.equals("")?"":"-")+buildInserirPreInscricoesSTR(inscricaoToInsert);
                }else if (inscricaoToInsert.getCdTipoDisciplina().equals("3")){
                    preInscricoesMelhoriasInserir = preInscricoesMelhoriasInserir + (preInscricoesMelhoriasInserir.equals("")?"":"-")+buildInserirPreInscricoesSTR(inscricaoToInsert);
                }else if (inscricaoToInsert.getCdTipoDisciplina().equals("4")){
                    preInscricoesExtracurricularesInserir = preInscricoesExtracurricularesInserir + (preInscricoesExtracurricularesInserir.equals("")?"":"-")+buildInserirPreInscricoesSTR(inscricaoToInsert);
                }
            }
        }
        
        if (inscricaoConfirm != null){
            for (InscricaoData inscricaoToConfirm : inscricaoConfirm){
                // Confirmations, deletions and annulments use the same record format and dash
                // separator as insertions, but they are not split by type.
                preInscricoesConfirmar = preInscricoesConfirmar + (preInscricoesConfirmar.equals("")?"":"-")+buildInserirPreInscricoesSTR(inscricaoToConfirm);
            }        
        }        

        if (inscricaoDelete != null){
            for (InscricaoData inscricaoToDelete : inscricaoDelete){
                preInscricoesEliminar = preInscricoesEliminar + (preInscricoesEliminar.equals("")?"":"-")+buildInserirPreInscricoesSTR(inscricaoToDelete);
            }        
        }        

        if (inscricaoAnular != null){
            for (InscricaoData inscricaoToAnular : inscricaoAnular){
                preInscricoesAnular = preInscricoesAnular + (preInscricoesAnular.equals("")?"":"-")+buildInserirPreInscricoesSTR(inscricaoToAnular);
            }            
        }

        if (tiposAlunoToInsert != null){
            for (TipoAlunoData tipoAlunoToInsert : tiposAlunoToInsert){
                preTiposInserir = preTiposInserir + (preTiposInserir.equals("")?"":"-")+buildTipoAlunoSTR(tipoAlunoToInsert);
            }   
        }
        
        if (tiposAlunoToDelete != null){
            for (TipoAlunoData tipoAlunoToDelete : tiposAlunoToDelete){
                preTiposApagar = preTiposApagar + (preTiposApagar.equals("")?"":"-")+buildTipoAlunoSTR(tipoAlunoToDelete);
            }   
        }
        
        if (turmasUnicasToInsert != null){
            for (TurmaUnicaPreHistData turmasUnicaToInsert : turmasUnicasToInsert){
                // Single-class records are joined with ^, so two of them give "A;X^B;Y".
                turmasUnicasInserir = turmasUnicasInserir + (turmasUnicasInserir.equals("")?"":"^")+buildTurmasUnicaSTR(turmasUnicaToInsert);
            }
        }

        if (turmasUnicasToDelete != null){
            for (TurmaUnicaPreHistData turmasUnicaToDelete : turmasUnicasToDelete){
                turmasUnicasApagar = turmasUnicasApagar + (turmasUnicasApagar.equals("")?"":"^")+buildTurmasUnicaSTR(turmasUnicaToDelete);
            }
        }
        
        try{
            
            conn=SigesNetDataUtil.getSigesConnection();
            
            callStat = conn.prepareCall(CALL_PROCESSAR_INSCRICAO);
            
            // Position 1 is the function result (:RES), read back as the error text after
            // execution.
            callStat.registerOutParameter(pos++, Types.VARCHAR);
            
            callStat.setString(pos++, cdLectivo);
            callStat.setInt(pos++,nrMatricula);
            
            // These history values are strings parsed with new Integer. A non-numeric value throws
            // NumberFormatException before the call runs.
            callStat.setInt(pos++,new Integer(historico.getCdAnoSemestreCurso()));
            callStat.setInt(pos++,new Integer(historico.getCdPlano()));
            callStat.setInt(pos++,new Integer(historico.getCdPlanoEspecial()));
            callStat.setInt(pos++,new Integer(historico.getCdRamo()));
            
            // Optional history values send SQL NULL when they are null or empty, instead of an
            // empty string or a parse failure.
            if (historico.getCdAcesso()==null || "".equals(historico.getCdAcesso()))
                callStat.setNull(pos++, Types.VARCHAR);
            else
                callStat.setString(pos++,historico.getCdAcesso());
            
            callStat.setString(pos++,historico.getCiclo());
            
            if (historico.getCdLocal()==null || "".equals(historico.getCdLocal()))
                callStat.setNull(pos++, Types.INTEGER);
            else
                callStat.setInt(pos++,new Integer(historico.getCdLocal()));
            
            callStat.setString(pos++, historico.getCdRegime());
            if (historico.getCdRegimeEstudo()==null || "".equals(historico.getCdRegimeEstudo()))
                callStat.setNull(pos++, Types.INTEGER);
            else         
                callStat.setInt(pos++, new Integer(historico.getCdRegimeEstudo()));

            if (historico.getRecolhaBolsa()==null || "".equals(historico.getRecolhaBolsa()))
                callStat.setNull(pos++, Types.VARCHAR);
            else                
                callStat.setString(pos++, historico.getRecolhaBolsa());
            
            // Every built list string is sent as NULL when empty, so the stored function never
            // receives an empty string for "nothing to do".
            if (preTiposApagar.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++,preTiposApagar);
            
            if (preTiposInserir.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++,preTiposInserir);
            
            if (turmasUnicasApagar.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else            
                callStat.setString(pos++, turmasUnicasApagar);
            
            if (turmasUnicasInserir.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, turmasUnicasInserir);
            
            // StringUtils.isEmpty treats null and "" alike, so both send NULL.
            if (StringUtils.isEmpty(turmasUnicasOrd))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, turmasUnicasOrd);
            
            if (preInscricoesEliminar.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, preInscricoesEliminar);
            
            if (preInscricoesNormaisInserir.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, preInscricoesNormaisInserir);
            
            if (preInscricoesMelhoriasInserir.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, preInscricoesMelhoriasInserir);
            
            if (preInscricoesExtracurricularesInserir.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, preInscricoesExtracurricularesInserir);
            
            if (preInscricoesConfirmar.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, preInscricoesConfirmar);
            
            if (preInscricoesAnular.equals(""))
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++, preInscricoesAnular);
            
            // Only null is mapped to NULL here; an empty string is passed through unchanged.
            if (turmas == null)
                callStat.setNull(pos++,Types.VARCHAR);
            else
                callStat.setString(pos++,turmas);
            
            // The Boolean flags are sent as the single-character strings "S" or "N".
            callStat.setString(pos++,criarTentativa?"S":"N");
            callStat.setString(pos++,ip);
            
            // Second output parameter at position 28, the created-attempt flag.
            callStat.registerOutParameter(pos++, Types.VARCHAR);
            
            // pos is not incremented because this is the last marker, 29. That leaves pos-1
            // pointing at the output parameter at 28.
            callStat.setString(pos,validar?"S":"N");
            
            callStat.execute();    
            
            ProcessarInscricaoData data = new ProcessarInscricaoData();
            data.setErrors(callStat.getString(1));
            // The attempt counts as created only when the function writes exactly "S"; null or any
            // other value gives false.
            data.setTentativaCriada("S".equals(callStat.getString(pos-1)));
            
            return data;
        }
        finally{
            // The statement is closed before the connection. Errors while closing are swallowed,
            // so an SQLException from the call itself reaches the caller unchanged.
            try {
                if (callStat!=null) callStat.close();
            }
            catch (Throwable t) { }
            try {
                if (conn!=null) conn.close();             
            }
            catch (Throwable t) {}
        }
    }
    
    /**
     * validaTudo and incluirPreInscricao are not bound to the call. nrMatricula, cdCurso and
     * cdAluno are unboxed, so passing null throws NullPointerException.
     */
    @Override
    public String validarInscricao(String cdLectivo, 
                                   Long nrMatricula, 
                                   String cdDuracao,
                                   Integer cdCurso,
                                   Long cdAluno,
                                   boolean fazerContagem,
                                   boolean validaTudo,
                                   boolean incluirPreInscricao) throws SQLException{

        Connection conn=null;
        CallableStatement callStat=null;
        String result=null;
        int pos=1;
        try{
            conn=SigesNetDataUtil.getSigesConnection();
            
            callStat = conn.prepareCall(CALL_VALIDAR_INSCRICOES);
            
            callStat.registerOutParameter(pos++, Types.VARCHAR);
            
            callStat.setString(pos++, cdLectivo);
            callStat.setLong(pos++ , nrMatricula);
            callStat.setString(pos++ , cdDuracao);
            callStat.setInt(pos++ , cdCurso);
            callStat.setLong(pos++ , cdAluno);
            // fazerContagem becomes "S" or "N", filling the sixth question mark ahead of the fixed
            // 'T'.
            callStat.setString(pos++ , fazerContagem?"S":"N");
            
            callStat.execute();
            
            // The function result at position 1 is the whole return value; it stays null only if
            // the function returns NULL.
            result = callStat.getString(1); 
            
        }finally{
            try {
                if (callStat!=null) callStat.close();
            }
            catch (Throwable t) { }
            try {
                if (conn!=null) conn.close();             
            }
            catch (Throwable t) {}
            
        }
        
        return result;
        
    }
}
