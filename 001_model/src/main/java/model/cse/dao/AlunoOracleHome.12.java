package model.cse.dao;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import model.SigesNetDataUtil;

public class AlunoOracleHome extends AlunoHome {

    private static String Q_UPDATE_ALL_ALUNO_DADOS;
    private static String Q_UPDATE_ALL_HISTORICO_INGRESSO;
    private static String Q_UPDATE_ALL_INDIVIDUO;


/**
 * 
 * <updateAllAlunoData para update dos dados de um aluno  <b>
 * Only the fields that are not null are updated; an empty value sets the column to NULL.
 * @param aluno
 * @throws SQLException 
 */
    @Override
    public void updateAllAlunoData(AlunoData aluno) throws SQLException {
        Connection conn1 = null;
        PreparedStatement pstmt = null;
        try {
        	conn1 = SigesNetDataUtil.getSigesConnection();
        	 
            String query = "";
            int params = 1;
            boolean queryIndividuo  = false;
            boolean queryAluno      = false;
            boolean queryIngresso   = false;
            String sqlQIndividuo 	= "";
            String sqlQAluno  	 	= "";
            String sqlQIngresso 	= "";
            
        	 if (aluno.getDsMorada() != null){
        		 sqlQIndividuo 	+= "ds_morada =?" + ",";
        		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getDsEmail() != null){
        		 sqlQIndividuo 	+= "email  =?" + ",";
        		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getNrTelefone() != null){
	   		 sqlQIndividuo 	+= "NR_TELEFONE =?" + ",";
	   		 queryIndividuo = true;
          	 }
        	 
        	if (aluno.getNrTelemovel() != null){
	   		 sqlQIndividuo 	+= "NR_TELEMOVEL =?" + ",";
	   		 queryIndividuo = true;
         	 }
        	 
        	if (aluno.getDsMoradaFr() != null){
	    		 sqlQIndividuo 	+= "DS_MORADA_2 =?" + ",";
	    		 queryIndividuo = true;
          	 }
        	 
        	if (aluno.getNrTelFer() != null){
	  		 sqlQIndividuo 	+= "NR_TELEFONE_2 =?" + ",";
	  		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getCdPostal() != null){
	    		 sqlQIndividuo 	+= "cd_postal =?" + ",";
	    		 queryIndividuo = true;
          	 }
        	 
        	if (aluno.getCdPostFr() != null){
	    		 sqlQIndividuo 	+= "CD_POSTAL_2 =?" + ",";
	    		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getCdSubPos() != null){
	    		 sqlQIndividuo 	+= "cd_subpos =?" + ",";
	    		 queryIndividuo = true;
         	 }
        	 
        	if (aluno.getCdSubPosFr() != null){
	    		 sqlQIndividuo 	+= "CD_SUBPOS_2=?" + ",";
	    		 queryIndividuo = true;
        	 }
        	 
        	if (aluno.getCdNaciona() != null){
	     		 sqlQIndividuo 	+= "CD_NACIONA  =?" + ",";
	     		 queryIndividuo = true;
         	 }
        	 
        	if (aluno.getCdNatural() != null){
	    		 sqlQIndividuo 	+= "cd_natural =?" + ",";
	    		 queryIndividuo = true;
       	 }
        	 
        	if (aluno.getCdCivil() != null){
	    		 sqlQIndividuo 	+= "ESTADO_CIVIL =?" + ",";
	    		 queryIndividuo = true;
       	 }
        	 
        	if (aluno.getDtNascimento() != null){
	    		 sqlQIndividuo 	+= "DT_NASCIMENTO  = to_date(?, 'dd-mm-yyyy')" + ",";
	    		 queryIndividuo = true;
      	 }
        	 
        	if (aluno.getCdSexo() != null){
	   		 sqlQIndividuo 	+= "SEXO =?" + ",";
	   		 queryIndividuo = true;
        	 }

        	if (aluno.getCdTipoId() != null){
	    		 sqlQIndividuo 	+= "CD_TIPO_ID  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getDigConfCC() != null){
	    		 sqlQIndividuo 	+= "DIG_CONF_CC =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getDigVerifId() != null){
	     		 sqlQIndividuo 	+= "DIG_VERIF_ID  =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getNrBi() != null){
	    		 sqlQIndividuo 	+= "IDENTIFICACAO  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getDtEmissaoBi() != null){
	    		 sqlQIndividuo 	+= "DT_EMIS_ID  = to_date(?, 'dd-mm-yyyy')" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getDtValidadeBi() != null){
	    		 sqlQIndividuo 	+= "DT_VALD_ID  = to_date(?, 'dd-mm-yyyy')" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getDtValVacinas() != null){
	     		 sqlQIndividuo 	+= "DT_VAL_VACINAS = to_date(?, 'dd-mm-yyyy')" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdArqBi() != null){
	    		 sqlQIndividuo 	+= "CD_ARQ_ID  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getNrContrib() != null){
	    		 sqlQIndividuo 	+= "NR_CONTRIBUINTE  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdBfiscal() != null){
	    		 sqlQIndividuo 	+= "NR_REPARTICAO  =?" + ",";
	    		 queryIndividuo = true;
          	 }

        	if (aluno.getNrSegurancaSocial() != null){
	   		 sqlQIndividuo 	+= "NR_SEG_SOCIAL =?" + ",";
	   		 queryIndividuo = true;
        	 }

        	if (aluno.getNmPai() != null){
	   		 sqlQIndividuo 	+= "NM_PAI =?" + ",";
	   		 queryIndividuo = true;
        	 }

        	if (aluno.getNmMae() != null){
	    		 sqlQIndividuo 	+= "NM_MAE  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getFreguesia1() != null){
	    		 sqlQIndividuo 	+= "CD_FREG_MORADA  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getFreguesia2() != null){
	     		 sqlQIndividuo 	+= "CD_FREG_MORADA_2   =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdHabilitMae() != null){
	    		 sqlQIndividuo 	+= "CD_HABILIT_MAE  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getCdHabilitPai() != null){
	    		 sqlQIndividuo 	+= "CD_HABILIT_PAI  =?" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getCdProfisMae() != null){
	    		 sqlQIndividuo 	+= "CD_PROFIS_MAE   =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdProfisPai() != null){
	    		 sqlQIndividuo 	+= "CD_PROFIS_PAI  =?" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getCdProfissao() != null){
	     		 sqlQIndividuo 	+= "CD_PROFISSAO   =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdTipoDef() != null){
	    		 sqlQIndividuo 	+= "CD_TIPO_NEC_ESP =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdApoioDef() != null){
	    		 sqlQIndividuo 	+= "CD_APOIO_NEC_ESP =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdPaisMorada() != null){
	    		 sqlQIndividuo 	+= "CD_PAIS_MORADA  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdPaisMorFer() != null){
	    		 sqlQIndividuo 	+= "CD_PAIS_MORADA_2  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdSitProfAlun() != null){
	    		 sqlQIndividuo 	+= "CD_SIT_PROF  =?" + ",";
	    		 queryIndividuo = true;
      	 }

        	if (aluno.getCdSitProfPai() != null){
	   		 sqlQIndividuo 	+= "CD_SIT_PROF_PAI =?" + ",";
	   		 queryIndividuo = true;
        	}

        	if (aluno.getCdSitProfMae() != null){
	    		 sqlQIndividuo 	+= "CD_SIT_PROF_MAE  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdDeslocado() != null){
	    		 sqlQIndividuo 	+= "DESLOCADO =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getEstatoDados() != null){
	    		 sqlQIndividuo 	+= "ESTADO_DADOS  =?" + ",";
	    		 queryIndividuo = true;
          	 }

        	if (aluno.getCdGrupoProfPai() != null){
	    		 sqlQIndividuo 	+= "CD_GRUPO_PROF_PAI  =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdGrupoProfAlu() != null){
	    		 sqlQIndividuo 	+= "CD_GRUPO_PROF  =?" + ",";
	    		 queryIndividuo = true;
         	 }

        	if (aluno.getCdGrupoProfMae() != null){
	     		 sqlQIndividuo 	+= "CD_GRUPO_PROF_MAE  =?" + ",";
	     		 queryIndividuo = true;
        	 }

        	if (aluno.getCdPaisFiscal() != null){
	    		 sqlQIndividuo 	+= "CD_PAIS_FISCAL =?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getMoradaCorreio() != null){
	    		 sqlQIndividuo 	+= " MORADA_CORREIO = ?" + ",";
	    		 queryIndividuo = true;
        	 }

        	if (aluno.getCdAutoriz() != null){
	    		 sqlQAluno 	    += "AUTORIZA_PUB =?" + ",";
	    		 queryAluno = true;
      	 }

        	if (aluno.getCdDurCurso() != null){
	    		 sqlQAluno 	+= "DUR_OUT_CUR_FRQ =?" + ",";
	    		 queryAluno = true;
        	}

        	if (aluno.getCdSituacao() != null){
	    		 sqlQAluno 	+= "CD_SITUA_FIN =?" + ",";
	    		 queryAluno = true;
        	 }

        	if (aluno.getCdProveni() != null){
	    		 sqlQIngresso 	+= "CD_LOCAL_PROV =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdInstTrans() != null){
	    		 sqlQIngresso 	+= "CD_INST_PROV =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getNrCadEnsSup() != null){
	    		 sqlQIngresso 	+= "NR_CAND_ENS_SUP =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getNrRetSecundario() != null){
	    		 sqlQIngresso 	+= "NR_RET_ENS_SEC =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdEnsinoSec() != null){
	    		 sqlQIngresso 	+= "CD_TIP_EST_SEC =?" + ",";
	    		 queryIngresso  = true;
      	 }

        	if (aluno.getCdPaisProveni() != null){
	    		 sqlQIngresso 	+= "CD_PAIS_HAB_ANT =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdPaisEnsSec() != null){
	     		 sqlQIngresso 	+= "CD_PAIS_ENS_SEC =?" + ",";
	     		 queryIngresso  = true;
        	 }

        	if (aluno.getCdCursoProv() != null){
	    		 sqlQIngresso 	+= "CD_CURSO_PROV =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdHabilitAlu() != null){
	    		 sqlQIngresso 	+= "cd_hab_ant =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdCurHabilAnt() != null){
	    		 sqlQIngresso 	+= "CD_CUR_HAB_ANT =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getCdInstHabilAnt() != null){
	    		 sqlQIngresso 	+= "CD_INST_HAB_ANT =?" + ",";
	    		 queryIngresso  = true;
        	 }

        	if (aluno.getClassificacaoFinal() != null){
	    		 sqlQIngresso 	+= "classif_final =?" + ",";
	    		 queryIngresso  = true;
         	 }

        	if (aluno.getAnoConclProv() != null){
	    		 sqlQIngresso 	+= "ANO_CONCL_PROV =?" + ",";
	    		 queryIngresso = true;
        	 }
        	 
        	if ((queryAluno || queryIngresso || queryIndividuo)){
        		query  = "BEGIN ";
        		if (queryIndividuo) {
        			sqlQIndividuo 	   = sqlQIndividuo.substring(0, sqlQIndividuo.length() - 1);
       			 	query 			  += this.Q_UPDATE_ALL_INDIVIDUO;
       			 	query             += sqlQIndividuo;
       			 	query             += " where id_individuo in (select id_individuo from cse.T_ALUNOS where cd_aluno = ?";
       			 	query             += " and cd_curso = ?); ";
       		 }
       	 
        		if (queryAluno) {
        			sqlQAluno 		   = sqlQAluno.substring(0, sqlQAluno.length() - 1);
        			query 			  += this.Q_UPDATE_ALL_ALUNO_DADOS;
        			query             += sqlQAluno;
        			query             += "  where cd_aluno = ? and cd_curso = ?; ";
        		}
        	
        		if (queryIngresso) {
        			sqlQIngresso 	   = sqlQIngresso.substring(0, sqlQIngresso.length() - 1);
        			query 			  += this.Q_UPDATE_ALL_HISTORICO_INGRESSO;
        			query             += sqlQIngresso;
        			query             += " where id_aluno in (select id_aluno from cse.t_alunos where cd_aluno = ?";
        			query             += " and cd_curso = ?); ";
        		}
        		query += " END;";
        		
        		pstmt = conn1.prepareStatement(query);  
        		 
        		// parameters are bound in the same order as the columns were added above
        		if (queryIndividuo) {
        			if (aluno.getDsMorada() != null) {
        				if (aluno.getDsMorada() != "")
        					pstmt.setString(params++, aluno.getDsMorada());
        				else 
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDsEmail() != null) {
        				if (aluno.getDsEmail() != "")
        					pstmt.setString(params++, aluno.getDsEmail());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNrTelefone() != null) {  			
        				if (aluno.getNrTelefone() != "")	
        					pstmt.setString(params++, aluno.getNrTelefone());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNrTelemovel() != null) {
        				if (aluno.getNrTelemovel() != "")
        					pstmt.setString(params++,aluno.getNrTelemovel());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDsMoradaFr() != null) {
        				if (aluno.getDsMoradaFr() != "") 
        					pstmt.setString(params++,aluno.getDsMoradaFr());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNrTelFer() != null) {
        				if (aluno.getNrTelemovel() != "") 
        					pstmt.setString(params++,aluno.getNrTelFer());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdPostal() != null) {
        				if (!aluno.getCdPostal().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdPostal().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdPostFr() != null) {
        				if (!aluno.getCdPostFr().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdPostFr().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdSubPos() != null) {
        				if (!aluno.getCdSubPos().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdSubPos().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdSubPosFr() != null) {
        				if (!aluno.getCdSubPosFr().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdSubPosFr().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdNaciona() != null) {
        				if (!aluno.getCdNaciona().equals("")) 
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdNaciona()));
        				else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdNatural() != null) {
        				if (aluno.getCdNatural() != "") 
        					pstmt.setLong(params++,Long.parseLong(aluno.getCdNatural().trim()));
        				else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdCivil() != null) {
        				if (!aluno.getCdCivil().equals("")) 
        					pstmt.setString(params++,aluno.getCdCivil());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtNascimento() != null) {
        				if (!aluno.getDtNascimento().equals("")) {
        					pstmt.setString(params++,aluno.getDtNascimento());
        				} 
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSexo() != null) {
        				if (!aluno.getCdSexo().equals("")) 
        					pstmt.setString(params++,aluno.getCdSexo());
        				else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdTipoId() != null) {
        				if (! "".equals(aluno.getCdTipoId())) {
        					pstmt.setString(params++,aluno.getCdTipoId());
        				} else 
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDigConfCC() != null) {
        				if (! "".equals(aluno.getDigConfCC()))   {
        					pstmt.setString(params++,aluno.getDigConfCC());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDigVerifId() != null) {
        				if (! "".equals(aluno.getDigVerifId()) && aluno.getDigVerifId().matches("\\d+"))  	{
        					pstmt.setInt(params++,Integer.parseInt(aluno.getDigVerifId().trim()));
        				}  else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getNrBi() != null) {
        				if (!aluno.getNrBi().equals("")) {
        					pstmt.setString(params++,aluno.getNrBi());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtEmissaoBi() != null) {
        				if (!aluno.getDtEmissaoBi().equals("")) {
        					pstmt.setString(params++,aluno.getDtEmissaoBi());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtValidadeBi() != null) {
        				if (!aluno.getDtValidadeBi().equals("")) {
        					pstmt.setString(params++, aluno.getDtValidadeBi());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getDtValVacinas() != null) {
        				if (!aluno.getDtValVacinas().equals("")) {
        					pstmt.setString(params++, aluno.getDtValVacinas());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdArqBi() != null) {
        				if (!aluno.getCdArqBi().equals("")) {
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdArqBi().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getNrContrib() != null){
        				if (aluno.getNrContrib() != "") 
        					pstmt.setString(params++, aluno.getNrContrib());
        				else 
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdBfiscal() != null) {
        				if (!aluno.getCdBfiscal().equals("")) {
        					pstmt.setInt(params++, Integer.parseInt(aluno.getCdBfiscal().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getNrSegurancaSocial() != null) {
        				if (aluno.getNrSegurancaSocial() != "") {
        					pstmt.setString(params++, aluno.getNrSegurancaSocial().trim());
        				} else
        					pstmt.setNull(params++,java.sql.Types.INTEGER);
        			}
        			if (aluno.getNmPai() != null) {
        				if (aluno.getNmPai() != null){
        					pstmt.setString(params++, aluno.getNmPai());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getNmMae() != null) {
        				if (aluno.getNmMae() != "")  {
        					pstmt.setString(params++, aluno.getNmMae());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getFreguesia1() != null) {
        				if (!aluno.getFreguesia1().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getFreguesia1().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getFreguesia2() != null) {   	
        				if (!aluno.getFreguesia2().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getFreguesia2().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdHabilitMae() != null) {
        				if (!aluno.getCdHabilitMae().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdHabilitMae().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdHabilitPai() != null){
        				if (!aluno.getCdHabilitPai().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdHabilitPai().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdProfisMae() != null) {
        				if (!aluno.getCdProfisMae().equals("")) {
        					pstmt.setLong(params++,new Long(aluno.getCdProfisMae().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdProfisPai() != null) {
        				if (!aluno.getCdProfisPai().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getCdProfisPai().trim()));
        				} else 
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdProfissao() != null) {
        				if (!aluno.getCdProfissao().equals("")) {
        					pstmt.setLong(params++, new Long(aluno.getCdProfissao().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.BIGINT);
        			}
        			if (aluno.getCdTipoDef() != null) {
        				if (!aluno.getCdTipoDef().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdTipoDef().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdApoioDef() != null) {
        				if (!aluno.getCdApoioDef().equals("")) { 
        					pstmt.setInt(params++, new Integer(aluno.getCdApoioDef().trim()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdPaisMorada() != null) {
        				if (!aluno.getCdPaisMorada().equals("")) {
        					pstmt.setString(params++, aluno.getCdPaisMorada());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdPaisMorFer() != null) {
        				if (!aluno.getCdPaisMorFer().equals("")) {
        					pstmt.setString(params++,aluno.getCdPaisMorFer());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSitProfAlun() != null) {
        				if (!aluno.getCdSitProfAlun().equals("")) {
        					pstmt.setString(params++,aluno.getCdSitProfAlun());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSitProfPai() != null) {
        				if (!aluno.getCdSitProfPai().equals("")) {
        					pstmt.setString(params++,aluno.getCdSitProfPai());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSitProfMae() != null) {
        				if (!aluno.getCdSitProfMae().equals("")) {
        					pstmt.setString(params++, aluno.getCdSitProfMae());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdDeslocado() != null){
        				if (!aluno.getCdDeslocado().equals("")) {
        					pstmt.setString(params++, aluno.getCdDeslocado());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getEstatoDados() != null){
        				if (! "".equals(aluno.getEstatoDados())) {
        					pstmt.setInt(params++, new Integer(aluno.getEstatoDados()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdGrupoProfPai() != null) {
        				if (!aluno.getCdGrupoProfPai().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdGrupoProfPai()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdGrupoProfAlu() != null) {
        				if (!aluno.getCdGrupoProfAlu().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdGrupoProfAlu()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdGrupoProfMae() != null) {
        				if (!aluno.getCdGrupoProfMae().equals("")) {
        					pstmt.setInt(params++, new Integer(aluno.getCdGrupoProfMae()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getCdPaisFiscal() != null){
        				if (!aluno.getCdPaisFiscal().equals("")) {
        					pstmt.setInt(params++,new Integer(aluno.getCdPaisFiscal()));
        				} else
        					pstmt.setNull(params++, java.sql.Types.INTEGER);
        			}
        			if (aluno.getMoradaCorreio() != null) {
        				if (!aluno.getMoradaCorreio().equals("")) {
        					pstmt.setString(params++, aluno.getMoradaCorreio());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			
        			if (aluno.getCdAluno() != null && ! aluno.getCdAluno().equals("")) {
        				pstmt.setLong(params++, Long.parseLong(aluno.getCdAluno().trim()));
        			}
	               	if (aluno.getCdCurso() != null && ! aluno.getCdCurso().equals("")) {
	               		pstmt.setInt(params++,Integer.parseInt(aluno.getCdCurso().trim()));
	               	}
        		}
        		if (queryAluno) {
        			if (aluno.getCdAutoriz() != null) {
        				if (!aluno.getCdAutoriz().equals("")) {
        					pstmt.setString(params++,aluno.getCdAutoriz().trim());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdDurCurso() != null){
        				if (!aluno.getCdDurCurso().equals("")) {
        					pstmt.setString(params++,aluno.getCdDurCurso());
        				} else
        					pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdSituacao() != null && ! "".equals(aluno.getCdSituacao())) {
        				pstmt.setString(params++,aluno.getCdSituacao());
        			} else if (aluno.getCdSituacao() != null) {
        				pstmt.setNull(params++, java.sql.Types.VARCHAR);
        			}
        			if (aluno.getCdAluno() != null && ! aluno.getCdAluno().equals("")) {
        				pstmt.setLong(params++, Long.parseLong(aluno.getCdAluno().trim()));
        			}
        			if (aluno.getCdCurso() != null && ! aluno.getCdCurso().equals("")) {
        				pstmt.setInt(params++, Integer.parseInt(aluno.getCdCurso().trim()));
        			}
        		}
             	if (queryIngresso) {
             		if (aluno.getCdProveni() != null) {
             			if (!aluno.getCdProveni().equals("")) {
             				pstmt.setLong(params++, new Long(aluno.getCdProveni().trim()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.BIGINT);
             		}
             		if (aluno.getCdInstTrans() != null) {
             			if (!aluno.getCdInstTrans().equals("")) {
             				pstmt.setString(params++,aluno.getCdInstTrans());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getNrCadEnsSup() != null) {
             			if (!aluno.getNrCadEnsSup().equals("")) {
             				pstmt.setString(params++, aluno.getNrCadEnsSup());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getNrRetSecundario() != null)	{
             			if (!aluno.getNrRetSecundario().equals("")) {
             				pstmt.setString(params++,aluno.getNrRetSecundario());
             			} else 
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdEnsinoSec() != null) {
             			if (!aluno.getCdEnsinoSec().equals("")) {
             				pstmt.setString(params++,aluno.getCdEnsinoSec());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdPaisProveni() != null) {
             			if (!aluno.getCdPaisProveni().equals("")) {
             				pstmt.setString(params++, aluno.getCdPaisProveni());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdPaisEnsSec() != null) {
             			if (!aluno.getCdPaisEnsSec().equals("")) {
             				pstmt.setString(params++, aluno.getCdPaisEnsSec());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdCursoProv() != null) {
             			if (!aluno.getCdCursoProv().equals("")) {
             				pstmt.setString(params++, aluno.getCdCursoProv());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdHabilitAlu() != null) {
             			if (!aluno.getCdHabilitAlu().equals("")) {
             				pstmt.setString(params++, aluno.getCdHabilitAlu());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdCurHabilAnt() != null) {
             			if (!aluno.getCdCurHabilAnt().equals("")) {
             				pstmt.setInt(params++, new Integer(aluno.getCdCurHabilAnt()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.INTEGER);
             		}
             		if (aluno.getCdInstHabilAnt() != null) {
             			if (!aluno.getCdInstHabilAnt().equals("")) {
             				pstmt.setInt(params++, new Integer(aluno.getCdInstHabilAnt()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.INTEGER);
             		}
             		if (aluno.getClassificacaoFinal() != null) {
             			if (!aluno.getClassificacaoFinal().equals("")) {
             				pstmt.setInt(params++, new Integer(aluno.getClassificacaoFinal()));
             			} else
             				pstmt.setNull(params++, java.sql.Types.INTEGER);
             		}
             		if (aluno.getAnoConclProv() != null) {
             			if (!aluno.getAnoConclProv().equals("")) {
             				pstmt.setString(params++,aluno.getAnoConclProv().trim());
             			} else
             				pstmt.setNull(params++, java.sql.Types.VARCHAR);
             		}
             		if (aluno.getCdAluno() != null && ! aluno.getCdAluno().equals("")) {
             			pstmt.setLong(params++, Long.parseLong(aluno.getCdAluno().trim()));
             		}
             		if (aluno.getCdCurso() != null && ! aluno.getCdCurso().equals("")) {
             			pstmt.setInt(params++, Integer.parseInt(aluno.getCdCurso().trim()));
             		}
             	}
        		pstmt.execute();
        	}
        } finally {
           try {
                if (pstmt != null)
                	pstmt.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }

            try {
                if (conn1 != null)
                	conn1.close();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

   
}
